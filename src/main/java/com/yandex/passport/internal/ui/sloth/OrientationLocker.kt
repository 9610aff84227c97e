package com.yandex.passport.internal.ui.sloth

import com.yandex.passport.common.Disposable
import com.yandex.passport.internal.ui.ActivityOrientationController
import com.yandex.passport.internal.ui.OrientationType
import com.yandex.passport.sloth.ui.dependencies.ClientInfoProvider

/**
 * Asks the orientation controller for the SLOTH orientation policy; the returned Disposable
 * releases that request.
 */
class OrientationLocker(private val orientationController: ActivityOrientationController) : ClientInfoProvider {
    override fun clientInfo(): Disposable = orientationController.lockOrientation(OrientationType.SLOTH)
}
