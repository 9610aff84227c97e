package com.yandex.passport.internal.properties

import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.credentials.Credentials3
import java.util.Locale

/**
 * What the host application tells the SDK at initialization: its identity, the client credentials
 * per environment and optional overrides of hosts, locale and features.
 */
data class PassportProperties2(
    val applicationPackageName: String,
    val applicationVersion: String?,
    val credentialsMap: Map<Environment2, Credentials3>,
    val clientCredentialsMap: Map<Environment2, Credentials3> = credentialsMap,
    val mobileProxyHost: String? = null,
    val passportUrl: String? = null,
    val preferredLocale: Locale? = null,
    val origin: String? = null,
    val userAgreementUrl: String? = null,
    val webAuthnEnabled: Boolean = false,
    val ssoEnabledOverride: Boolean? = null,
    val eventHandler: Any? = null,
    val okHttpClientBuilder: okhttp3.OkHttpClient.Builder = okhttp3.OkHttpClient.Builder(),
    val debugEnvironment: Boolean? = null,
    val metricaLogger: Any? = null,
    val privacyPolicyUrl: String? = null,
    /** The host hides the maker's branding (logos, animated progress). */
    val whiteLabel: Boolean = false,
    /** The sloth screens keep their own size instead of filling the window. */
    val isSizeModeNone: Boolean = false,
) {
    fun getCredentials(environment: Environment2): Credentials3? = credentialsMap[environment]

    fun getClientCredentials(environment: Environment2): Credentials3? = clientCredentialsMap[environment]

    /** Fails with IllegalStateException when no credentials are given at all. */
    fun validate() {
        check(credentialsMap.isNotEmpty()) { "No credentials in the Passport properties" }
    }

    fun ensureValid() = validate()
}
