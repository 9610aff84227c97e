package defaults

import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.credentials.Credentials3
import com.yandex.passport.internal.properties.PassportProperties2

/**
 * The client credentials the host application gave the SDK for an environment. The SDK's own
 * credentials for the other environments are hidden (CredentialsSources): those get an empty pair.
 */
object CredentialsKt2 {
    @JvmStatic
    fun resolveCredentials(properties: PassportProperties2, environment: Environment2): Credentials3 =
        properties.getCredentials(environment)
            ?: Credentials3("", "")
}
