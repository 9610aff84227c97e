package com.yandex.passport.internal.ui.bouncer.roundabout

import android.app.Activity

/**
 * Supplies a single roundabout item built from the activity with mode 3.
 */
class RoundaboutFullscreenFactory(activity: Activity) : S4.v_2() {

    val roundaboutItem = S4.r_2(activity, 3)

    override fun e(): N4.e_2 = roundaboutItem
}
