/*
 * Supplies the licence-page URLs shown by the web account manager and recognises them among
 * visited URLs. The URLs are resolved once, at construction, into a map keyed by
 * ConstraintClickListener. Both the key lookup and the URL check read from that map.
 */
package com.yandex.passport.internal.sloth

import android.content.Context
import android.net.Uri
import com.yandex.passport.R
import com.yandex.passport.common.url.Url
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.legacy.ThemeUtils
import java.util.Locale

internal class WebAmEulaSupport(
    private val context: Context,
    properties: PassportProperties2
) {
    /**
     * User agreement and privacy policy URLs come from properties when non-empty and pass through
     * ThemeUtils.formatUrl; otherwise they come from string resources. The taxi agreement URL
     * always comes from resources.
     */
    private val eulaUrls: Map<ConstraintClickListener, String> = run {
        val userAgreementUrl = properties.userAgreementUrl?.takeIf { it.isNotEmpty() }?.let {
            ThemeUtils.formatUrl(it)
        } ?: context.getString(R.string.passport_eula_user_agreement_url)
        val privacyPolicyUrl = properties.privacyPolicyUrl?.takeIf { it.isNotEmpty() }?.let {
            ThemeUtils.formatUrl(it)
        } ?: context.getString(R.string.passport_eula_privacy_policy_url)
        val taxiAgreementUrl = context.getString(R.string.passport_eula_taxi_agreement_url_override)
        mapOf(
            ConstraintClickListener.UserAgreementUrl to userAgreementUrl,
            ConstraintClickListener.PrivacyPolicyUrl to privacyPolicyUrl,
            ConstraintClickListener.TaxiAgreementUrl to taxiAgreementUrl
        )
    }

    /**
     * True when the resource text equals taxi ignoring case, so TAXI also matches.
     */
    private val isTaxi = context.getString(R.string.passport_use_eula_agreement).equals("taxi", true)

    /** The URL of the licence page named by [key] (see ConstraintClickListener.key), or null. */
    fun getString(key: String): String? =
        ConstraintClickListener.values().firstOrNull { it.key == key }?.let { eulaUrls[it] }

    fun isEulaUrl(url: Url): Boolean {
        val uri = url.toUri()
        val urlToCheck = Uri.Builder()
            .scheme(uri.scheme?.lowercase(Locale.US))
            .authority(uri.authority?.lowercase(Locale.US))
            .path(uri.path?.lowercase(Locale.US))
            .query(uri.query?.lowercase(Locale.US))
            .fragment(uri.fragment?.lowercase(Locale.US))
            .build()

        // Stored URLs are lowercased the same way before parsing, so casing does not affect the
        // match.
        return eulaUrls.values.any {
            Uri.parse(it.lowercase(Locale.US)) == urlToCheck
        }
    }
}
