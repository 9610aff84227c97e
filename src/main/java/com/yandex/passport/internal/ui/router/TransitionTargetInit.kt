/*
 * Registers one animation actor on each ViewAlphaTarget passed in; the class holds no state.
 */
package com.yandex.passport.internal.ui.router

import animation.AnimatedValueLambda
import animation.AnimationActor
import animation.ViewAlphaTarget

internal class NewElementsTargetInit : (ViewAlphaTarget) -> Unit {
    override fun invoke(argument: ViewAlphaTarget) {
        // Registers an actor that animates the target from 0 to 1.
        argument.addActor(AnimationActor(AnimatedValueLambda(0f, 1f, argument, 1)))
    }
    companion object {
        /**
         * A single shared instance, typed as the plain function, serves all callers.
         */
        val INSTANCE: (ViewAlphaTarget) -> Unit = NewElementsTargetInit()
    }
}
