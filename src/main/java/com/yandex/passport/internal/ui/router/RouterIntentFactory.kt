/*
 * Builds explicit intents for GlobalRouterActivity. createRouterIntent puts the road sign name and
 * an external flag into a Bundle, merges in the caller's bundles and installs the result as the
 * intent's extras. The login and QR helpers call it, then overwrite the external flag and add
 * their own extras on the returned intent.
 */
package com.yandex.passport.internal.ui.router

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.yandex.passport.internal.properties.AuthByQrProperties
import com.yandex.passport.internal.properties.LoginProperties

/**
 * Создаёт интенты для [GlobalRouterActivity], то есть проинициализированные параметрами из properties.
 */
object RouterIntentFactory {

    /**
     * Extras are written in this order: ROAD_SIGN_EXTRA, EXTERNAL_EXTRA as true, then each
     * non-null params bundle via putAll. A params key equal to either fixed key therefore replaces
     * it, and null entries are dropped.
     */
    fun createRouterIntent(context: Context, roadSign: RoadSign, vararg params: Bundle?): Intent {
        return Bundle().apply {
            // Every RoadSign case maps to its own name, so the stored string equals roadSign.name.
            // As an expression argument, this when must stay exhaustive, so each new enum constant
            // needs a branch here.
            putString(
                "ROAD_SIGN_EXTRA",
                when (roadSign) {
                    RoadSign.AUTOLOGIN -> RoadSign.AUTOLOGIN.name
                    RoadSign.AUTOLOGIN_RETRY -> RoadSign.AUTOLOGIN_RETRY.name
                    RoadSign.SOCIAL_BIND -> RoadSign.SOCIAL_BIND.name
                    RoadSign.SOCIAL_APPLICATION_BIND -> RoadSign.SOCIAL_APPLICATION_BIND.name
                    RoadSign.ACCOUNT_NOT_AUTHORIZED -> RoadSign.ACCOUNT_NOT_AUTHORIZED.name
                    RoadSign.LOGIN -> RoadSign.LOGIN.name
                    RoadSign.AUTHORIZATION_BY_QR -> RoadSign.AUTHORIZATION_BY_QR.name
                    RoadSign.TURBO_APP_AUTH -> RoadSign.TURBO_APP_AUTH.name
                    RoadSign.CONFIRM_QR_AUTHORIZATION -> RoadSign.CONFIRM_QR_AUTHORIZATION.name
                    RoadSign.LOGOUT -> RoadSign.LOGOUT.name
                    RoadSign.SET_CURRENT_ACCOUNT -> RoadSign.SET_CURRENT_ACCOUNT.name
                    RoadSign.WEB_VIEW -> RoadSign.WEB_VIEW.name
                    RoadSign.NOTIFICATION_BUILDER -> RoadSign.NOTIFICATION_BUILDER.name
                    RoadSign.SHOW_USER_MENU -> RoadSign.SHOW_USER_MENU.name
                    RoadSign.DELETE_ACCOUNT -> RoadSign.DELETE_ACCOUNT.name
                }
            )
            putBoolean("EXTERNAL_EXTRA", true)
        }.apply {
            params.filterNotNull().forEach { putAll(it) }
        }.run {
            // The router activity comes into the build with the bouncer; its name is enough for
            // the intent.
            Intent().setClassName(context, "com.yandex.passport.internal.ui.router.GlobalRouterActivity").replaceExtras(this)
        }
    }

    fun createLoginIntent(
        context: Context,
        loginProperties: LoginProperties?,
        externalMode: Boolean = true,
        resultCorrection: String? = null,
        action: String? = null
    ): Intent {
        // A null loginProperties gives a null bundle, which createRouterIntent skips. The action
        // bundle is always added and holds a null value when action is null.
        return createRouterIntent(
            context,
            RoadSign.LOGIN,
            loginProperties?.toBundle(),
            bundleOf("passport_action" to action)
        ).also {
            // This replaces the true set by createRouterIntent with the negation of externalMode.
            // The default externalMode = true stores false, and externalMode = false stores true.
            it.putExtra("EXTERNAL_EXTRA", !externalMode)
            // This is stored even when null, so the key is present with a null value.
            it.putExtra("CORRECTION_EXTRA", resultCorrection)
        }
    }

    fun createQrAuthIntent(
        context: Context,
        authByQrProperties: AuthByQrProperties,
        externalMode: Boolean
    ): Intent {
        // The flag inversion matches createLoginIntent, and there is no correction extra.
        return createRouterIntent(context, RoadSign.AUTHORIZATION_BY_QR, bundleOf("auth_by_qr_properties" to authByQrProperties)).also {
            it.putExtra("EXTERNAL_EXTRA", !externalMode)
        }
    }
}
