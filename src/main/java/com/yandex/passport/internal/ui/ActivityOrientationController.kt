package com.yandex.passport.internal.ui

import android.app.Activity
import android.content.pm.ActivityInfo

/**
 * Fixes the activity's orientation while at least one lock is held and gives the orientation the
 * activity asked for back when the last one is closed.
 */
class ActivityOrientationController(private val activity: Activity) {
    private val locks = mutableListOf<OrientationLock>()
    private var savedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

    fun lockOrientation(type: OrientationType): OrientationLock {
        val lock = OrientationLock(type, this)
        if (locks.isEmpty()) {
            savedOrientation = activity.requestedOrientation
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
        }
        locks.add(lock)
        return lock
    }

    internal fun release(lock: OrientationLock) {
        if (locks.remove(lock) && locks.isEmpty()) {
            activity.requestedOrientation = savedOrientation
        }
    }
}
