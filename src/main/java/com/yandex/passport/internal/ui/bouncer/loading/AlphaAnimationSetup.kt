/*
 * Hands the target one animation actor whose value runs the view's alpha from 0, transparent, to
 * 1, opaque.
 */
package com.yandex.passport.internal.ui.bouncer.loading

import animation.AnimatedValue
import animation.AnimationActor
import animation.ViewAlphaTarget

object AlphaAnimationSetup : (ViewAlphaTarget) -> Unit {
    override fun invoke(target: ViewAlphaTarget) {
        target.onUpdate(
            AnimationActor(
                AnimatedValue(0f, 1f, target, 1)
            )
        )
    }
}
