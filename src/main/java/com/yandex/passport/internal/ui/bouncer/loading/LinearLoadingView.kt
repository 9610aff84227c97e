/*
 * A loading screen variant whose progress view is built with the last flag set to true instead of
 * false. Its container always takes the main background drawable rather than one chosen from
 * social info.
 */
package com.yandex.passport.internal.ui.bouncer.loading

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import com.yandex.passport.R
import com.yandex.passport.common.ui.CommonProgressBarFactory
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.properties.ProgressProperties
import utils.PropertiesMerger

class LinearLoadingView(
    activity: Activity,
    loginProperties: LoginProperties,
    progressProperties: ProgressProperties,
    passportProperties: PassportProperties2,
) : LoadingView2(activity, loginProperties, progressProperties, passportProperties) {

    /**
     * rootView is overridden to return this view, so the layout built by LoadingView2.createView
     * places it in place of the parent's progress view.
     */
    val linearRoot: View = CommonProgressBarFactory.createProgressView(
        this,
        activity,
        progressProperties,
        PropertiesMerger.merge(passportProperties, loginProperties),
        0f,
        true,
    )

    override val rootView: View
        get() = linearRoot

    override fun LinearLayout.attachView() {
        setBackgroundResource(R.drawable.passport_background_main)
    }
}
