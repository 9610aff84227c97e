/*
 * Chooses the client credentials to use. getCredentialsForClient looks for an entry in the shared
 * client list whose decrypted id equals the given client id, and otherwise falls back to the
 * defaults resolved from the properties and environment.
 */
package com.yandex.passport.internal.credentials

import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.properties.PassportProperties2
import defaults.CredentialsKt2

class CredentialsProvider(private val properties: PassportProperties2) {

    fun getDefaultCredentials(environment: Environment2): Credentials3 {
        return CredentialsKt2.resolveCredentials(properties, environment)
    }

    fun getCredentialsForClient(environment: Environment2, clientId: String): Credentials3 {
        // The first match wins if several share an id; an unknown id or an empty list yields the
        // defaults.
        return clientCredentialsList.value.firstOrNull { it.maskedId == clientId }
            ?: getDefaultCredentials(environment)
    }

    companion object {
        /**
         * Each list is built lazily and read via value, as clientCredentialsList is in
         * getCredentialsForClient.
         */
        private val productionCredentials: Lazy<List<Credentials3>> =
            lazy(CredentialsSources.PRODUCTION)

        private val testingCredentials: Lazy<List<Credentials3>> =
            lazy(CredentialsSources.TESTING)

        private val clientCredentialsList: Lazy<List<Credentials3>> =
            lazy(CredentialsSources.CLIENT_CREDENTIALS)
    }
}
