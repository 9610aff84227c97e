/*
 * Configures an ActorAnimator to fade a view in. ViewAnimationLambda wraps the view in a
 * ViewAlphaTarget fed by the scope's onUpdate and passes it to AlphaAnimationSetup, and the
 * duration comes from DurationFactory.
 */
package com.yandex.passport.internal.ui.bouncer.loading

import android.view.View
import animation.ActorAnimator
import animation.AnimationTargetsScope
import animation.ViewAlphaTarget
import timing.DurationFactory
import java.util.concurrent.TimeUnit

class ViewAnimationLambda(
    private val view: View,
) : (AnimationTargetsScope) -> Unit {
    override fun invoke(targets: AnimationTargetsScope) {
        AlphaAnimationSetup.invoke(
            ViewAlphaTarget(view, targets.onUpdate)
        )
    }
}

class ViewAnimationLambda1(
    private val view: View,
) : (ActorAnimator) -> Unit {
    override fun invoke(animator: ActorAnimator) {
        animator.targets(ViewAnimationLambda(view))
        val duration = DurationFactory.millis(0, 1, 0, 11)
        animator.setDuration(TimeUnit.MILLISECONDS.toMillis(duration))
    }
}
