package com.yandex.passport.internal.ui.router

import android.view.animation.DecelerateInterpolator
import animation.ActorAnimator
import animation.TargetsScope
import animation.ViewAlphaTarget

/**
 * Applies [NewElementsTargetInit] to the view of the activity's ui.
 */
internal class ShiftProgressWrapper(private val activity: LoginRouterActivity) :
    (TargetsScope) -> Unit {
    override fun invoke(p1: TargetsScope) {
        // Only the activity's ui view gets the fade; other views are left unanimated.
        with(activity.ui.view) {
            NewElementsTargetInit.INSTANCE(ViewAlphaTarget(this, p1.addActor))
        }
    }
}

/**
 * Configures the animator: targets from [ShiftProgressWrapper], timing and interpolator.
 */
internal class InstallAnimation(private val activity: LoginRouterActivity) :
    (ActorAnimator) -> Unit {
    /**
     * Registers targets, then timing: the fade waits 100 ms and runs 300 ms, ending 400 ms after
     * start.
     */
    override fun invoke(p1: ActorAnimator) {
        p1.targets(ShiftProgressWrapper(activity))
        p1.duration = 300L
        p1.startDelay = 100L
        // Decelerate makes the fade change fast at first and settle gently.
        p1.interpolator = DecelerateInterpolator()
    }

}
