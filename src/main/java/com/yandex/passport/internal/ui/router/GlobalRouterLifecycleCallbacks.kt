/*
 * Receives activity lifecycle events and acts only when a BouncerActivity resumes or pauses, and
 * only if the router reports a custom background. While the bouncer is resumed, the router's root
 * view is made transparent. When the bouncer pauses, the root view gets the social info drawable,
 * or a default color when none is available. All other callbacks are empty.
 */
package com.yandex.passport.internal.ui.router

import android.app.Activity
import android.app.Application
import android.graphics.Color
import android.os.Bundle
import com.yandex.passport.R
import com.yandex.passport.api.ResourceSocialInfo
import com.yandex.passport.internal.ui.bouncer.BouncerActivity
import app.logging.PassportLog
import app.core4.ViewExtensions

internal class GlobalRouterLifecycleCallbacks(val router: GlobalRouterActivity) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        // The check is on the activity passed in, not on the router, so the router's view changes
        // in response to another activity's lifecycle.
        if (activity is BouncerActivity) {
            if (router.isCustomBackgroundEnabled()) router.ui.view.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        if (activity is BouncerActivity) {
            if (router.isCustomBackgroundEnabled()) {
                // Every link of this chain may be null. A null socialInfo, or one that is not a
                // ResourceSocialInfo, falls through to the default color branch.
                val socialInfo = router.loginProperties?.visualProperties?.progressProperties?.socialInfo
                if (socialInfo is ResourceSocialInfo) {
                    router.ui.view.setBackgroundResource(socialInfo.resId)
                } else {
                    ViewExtensions.setBackgroundColorResource(router.ui.view, R.color.passport_roundabout_background)
                }
                // Checking isEnabled first skips building the interpolated message when logging is
                // off.
                if (PassportLog.logger.isEnabled()) {
                    PassportLog.log(
                        2,
                        null,
                        8,
                        "Set background for GlobalRouterActivity. BackgroundProperties is $socialInfo"
                    )
                }
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
