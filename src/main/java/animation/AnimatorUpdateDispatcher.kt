/*
 * Forwards each ValueAnimator frame to a target chosen by kind: an ActorAnimator's listener and
 * actors, a fade view's alpha, two progress widgets, an input field's padding, or an animated
 * view. The target is cast on every frame, so kind and target must be set as a matching pair.
 */
package animation

import android.animation.ValueAnimator
import com.yandex.passport.common.ui.view.CommonSpinner
import com.yandex.passport.common.ui.view.FancyProgressBar
import com.yandex.passport.internal.widget.InputFieldView
import fade.FadeController
import widgets.AnimatedView

class AnimatorUpdateDispatcher(
    val kind: Int,
    val target: Any?,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val t = target as ActorAnimator
                t.updateListener?.onAnimationUpdate(animation)
                val progress = animation.getAnimatedValue() as Float
                for (actor in t.animationActors) {
                    actor.function(progress)
                }
            }
            1 -> {
                val t = target as FadeController
                val alpha = animation.getAnimatedValue() as Float
                t.view.setAlpha(alpha)
            }
            2 -> CommonSpinner.a(target as CommonSpinner, animation)
            3 -> FancyProgressBar.a(target as FancyProgressBar, animation)
            4 -> {
                val t = target as InputFieldView
                // Only the right padding animates, and it takes an Int animated value.
                t.i.setPadding(t.k, t.l, animation.getAnimatedValue() as Int, t.m)
            }
            else -> {
                // Any kind other than 0 to 4 lands here, and only the dirty rectangle is
                // invalidated.
                val t = target as AnimatedView
                t.progress = animation.getAnimatedValue() as Float
                t.invalidate(t.dirtyRect)
            }
        }
    }
}
