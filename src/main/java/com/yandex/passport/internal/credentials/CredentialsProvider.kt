package com.yandex.passport.internal.credentials

import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.properties.PassportProperties2
import defaults.CredentialsKt2

class CredentialsProvider(private val properties: PassportProperties2) {

    fun getDefaultCredentials(environment: Environment2): Credentials3 {
        return CredentialsKt2.resolveCredentials(properties, environment)
    }

    /**
     * Matches clientId against each decrypted id; the first match wins, and with no match or an
     * empty list the environment's default credentials are returned.
     */
    fun getCredentialsForClient(environment: Environment2, clientId: String): Credentials3 {
        return clientCredentialsList.value.firstOrNull { it.maskedId == clientId }
            ?: getDefaultCredentials(environment)
    }

    companion object {
        /**
         * Each list is built through hc.a_2.d and read via value, as clientCredentialsList is in
         * getCredentialsForClient.
         */
        private val productionCredentials: hc.q_2<List<Credentials3>> =
            hc.a_2.d(CredentialsSources.PRODUCTION)

        private val testingCredentials: hc.q_2<List<Credentials3>> =
            hc.a_2.d(CredentialsSources.TESTING)

        private val clientCredentialsList: hc.q_2<List<Credentials3>> =
            hc.a_2.d(CredentialsSources.CLIENT_CREDENTIALS)
    }
}
