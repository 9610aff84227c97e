/*
 * Resolves base urls per environment for OAuth, the mobile proxy, the passport host and its am and
 * close-webview pages. Four getters first check a flag from the flag repository: the first flag
 * entry that normalises to a valid url wins, otherwise a hardcoded per-environment template is
 * used. getCloseWebviewUrl builds on getPassportUrl, while getAmUrl falls back to
 * buildPassportUrl, which prefers a passport url configured in properties. An environment outside
 * the listed cases throws IllegalStateException through error.
 */
package com.yandex.passport.internal.network

import com.yandex.passport.common.url.Url
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.config.ConfigStorage
import com.yandex.passport.internal.flags.Flags
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.properties.PassportProperties2

internal class DefaultBaseUrlDispatcher(
    private val properties: PassportProperties2,
    configStorage: ConfigStorage,
    private val flagRepository: FlagRepository,
) : BaseUrlDispatcher {

    private val eventHandler = properties.eventHandler


    override fun getOAuthUrl(environment: Environment2, clientId: String): String {
        // The inner return exits getOAuthUrl with the first entry that converts. return@forEach
        // skips an entry that fails validation, and an empty flag list goes straight to the
        // templates.
        flagRepository.get(Flags.DEFAULT_OAUTH_HOST).forEach { urlStr ->
            return urlStr.toHttpsUrlOrNull() ?: return@forEach
        }
        // The clientId is placed into the host name. For team environments the template is empty,
        // so the result is an empty string and clientId is ignored.
        return String.format(
            when (environment) {
                Environment2.PRODUCTION -> "https://yx%s.oauth.yandex.ru"
                Environment2.TESTING -> "https://yx%s.oauth-test.yandex.ru"
                Environment2.RC -> "https://yx%s.oauth-rc.yandex.ru"
                Environment2.TEAM_PRODUCTION, Environment2.TEAM_TESTING -> ""
                else -> error("Unknown environment $environment")
            }, clientId
        )
    }

    override fun getMobileProxyUrl(environment: Environment2): String {
        flagRepository.get(Flags.DEFAULT_PROXY_HOST).forEach { urlStr ->
            return urlStr.toHttpsUrlOrNull() ?: return@forEach
        }
        return when (environment) {
            Environment2.PRODUCTION -> {
                properties.mobileProxyHost?.takeIf { it.isNotBlank() }?.let { "https://${properties.mobileProxyHost}" }
                    ?: "https://mobileproxy.passport.yandex.net"
            }

            Environment2.TESTING -> {
                "https://mobileproxy-test.passport.yandex.net"
            }

            Environment2.RC -> {
                "https://mobileproxy-rc.passport.yandex.net"
            }

            Environment2.TEAM_PRODUCTION -> {
                "https://mobileproxy-yateam.passport.yandex.net"
            }

            Environment2.TEAM_TESTING -> {
                "https://mobileproxy-yateam-test.passport.yandex.net"
            }

            else -> error("Unknown environment: $environment")

        }
    }

    override fun getPassportUrl(environment: Environment2, language: String?): String {
        flagRepository.get(Flags.DEFAULT_PASSPORT_HOST).forEach { urlStr ->
            return urlStr.toHttpsUrlOrNull() ?: return@forEach
        }
        return String.format(passportUrlTemplate(environment), language ?: "ru")
    }

    override fun getCloseWebviewUrl(environment: Environment2, uid: Long?): String {
        val uri = Url(getPassportUrl(environment, null)).toUri()
        return uri.buildUpon()
            .appendEncodedPath("closewebview")
            .build()
            .toString()
    }

    override fun getAmUrl(environment: Environment2, uid: Long?): String {
        flagRepository.get(Flags.DEFAULT_PASSPORT_AM_HOST).forEach { urlStr ->
            return urlStr.toHttpsUrlOrNull() ?: return@forEach
        }
        // The suffix "/am" is appended only when no passport url is configured in properties.
        return buildPassportUrl(environment, "/am")
    }

    // A configured passport url is returned as is, without the suffix.
    fun buildPassportUrl(environment: Environment2, suffix: String): String {
        properties.passportUrl?.let { passportUrl ->
            return if (!passportUrl.contains("://")) "https://$passportUrl" else passportUrl
        }
        return buildString {
            val template = when (environment) {
                Environment2.PRODUCTION, Environment2.TEAM_PRODUCTION -> "https://passport.yandex.%s"
                Environment2.TESTING, Environment2.TEAM_TESTING -> "https://passport-test.yandex.%s"
                Environment2.RC -> "https://passport-rc.yandex.%s"
                else -> error("Unknown environment $environment")
            }
            append(template.format("ru"))
            append(suffix)
        }
    }

    companion object {
        // Adds the https scheme when none is given; null if the result is not a valid url.
        @JvmStatic
        fun String.toHttpsUrlOrNull(): String? {
            val scheme = if (startsWith("http")) "" else "https://"
            return scheme.plus(this).let { Url(it).takeIf { url -> Url.isValid(it) } }?.value
        }

        @JvmStatic
        fun passportUrlTemplate(environment: Environment2): String =
            when (environment) {
                Environment2.PRODUCTION -> "https://passport.yandex.%s"
                Environment2.TESTING -> "https://passport-test.yandex.%s"
                Environment2.RC -> "https://passport-rc.yandex.%s"
                Environment2.TEAM_PRODUCTION -> "https://passport.yandex-team.ru"
                Environment2.TEAM_TESTING -> "https://passport-test.yandex-team.ru"
                else -> error("Unknown environment $environment")
            }
    }
}
