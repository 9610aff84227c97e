/*
 * A gesture listener for a ConstraintClickListener host: a single tap up forwards to the host's
 * onClick, and a large enough upward scroll hides the host.
 */
package com.yandex.passport.internal.ui.base

import android.view.GestureDetector
import android.view.MotionEvent

class SwipeGestureListener(val host: ConstraintClickListener) : GestureDetector.SimpleOnGestureListener() {

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        if (R4.a_2.a.isEnabled()) {
            R4.a_2.c(2, null, 8, "onScroll: $distanceY")
        }
        // The check is strictly greater than the threshold: a distanceY of 31 hides the host,
        // while 30 falls through to the default handling.
        if (distanceY > SWIPE_THRESHOLD_VELOCITY) {
            host.hide()
            // Clearing the touch listener means no further gestures reach the view after the hide.
            host.view.setOnTouchListener(null)
            return true
        }
        return super.onScroll(e1, e2, distanceX, distanceY)
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        host.onClick(null)
        return true
    }

    companion object {
        private const val SWIPE_THRESHOLD_VELOCITY = 30
    }
}
