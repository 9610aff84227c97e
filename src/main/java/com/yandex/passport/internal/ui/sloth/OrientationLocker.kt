package com.yandex.passport.internal.ui.sloth

import java.io.Closeable as Cancellable
import com.yandex.passport.internal.ui.ActivityOrientationController
import com.yandex.passport.internal.ui.OrientationType
import com.yandex.passport.sloth.ui.dependencies.ClientInfoProvider

/**
 * Asks the orientation controller for the SLOTH orientation policy; the returned Cancellable
 * releases that request.
 */
class OrientationLocker(private val orientationController: ActivityOrientationController) : ClientInfoProvider {
    override fun clientInfo(): Cancellable = orientationController.lockOrientation(OrientationType.SLOTH)
}
