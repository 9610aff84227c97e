/*
 * Sends one activity-open wish, carrying the given login properties, to the activity component's
 * wish dispatcher on each invoke call.
 */
package com.yandex.passport.internal.ui.bouncer

import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.ui.bouncer.model.ActivityOpenResult

internal class WishDispatchJob(
    private val activity: BouncerActivity,
    private val properties: LoginProperties,
) {
    suspend operator fun invoke() {
        val component = activity.component
        val wishSource = component.wishSource

        wishSource.sendWish(ActivityOpenResult(properties))
    }
}
