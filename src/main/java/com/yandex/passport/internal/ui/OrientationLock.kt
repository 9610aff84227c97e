package com.yandex.passport.internal.ui

import com.yandex.passport.common.Disposable

/** A hold on the activity's orientation, taken by [ActivityOrientationController.lockOrientation]; close() releases it once. */
class OrientationLock internal constructor(
    val type: OrientationType,
    private val controller: ActivityOrientationController,
) : Disposable {
    private var closed = false

    override fun close() {
        if (closed) return
        closed = true
        controller.release(this)
    }
}
