package com.yandex.passport.internal.impl

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.ui.router.RoadSign
import com.yandex.passport.internal.ui.router.RouterIntentFactory

/**
 * Builds the intents of the SDK's screens for the host's result contracts: each screen is a road
 * sign of the global router; login properties go as the login intent, other parcelable input
 * under "passport-properties".
 */
class IntentFactory {

    fun create(context: Context, roadSign: RoadSign, input: Any?): Intent = when {
        roadSign == RoadSign.LOGIN -> RouterIntentFactory.createLoginIntent(context, input as LoginProperties?)
        input is Bundle -> RouterIntentFactory.createRouterIntent(context, roadSign, input)
        input is Parcelable -> RouterIntentFactory.createRouterIntent(context, roadSign, bundleOf("passport-properties" to input))
        else -> RouterIntentFactory.createRouterIntent(context, roadSign)
    }
}
