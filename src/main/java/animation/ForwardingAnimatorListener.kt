package animation

import android.animation.Animator

/**
 * Relays lifecycle callbacks to the owner's optional listener before touching the owner's actors.
 */
class ForwardingAnimatorListener(
    val owner: ActorAnimator,
) : Animator.AnimatorListener {
    override fun onAnimationCancel(animation: Animator) {
        owner.listener?.onAnimationCancel(animation)
    }

    /**
     * The owner's listener hears the end before the actors are iterated.
     */
    override fun onAnimationEnd(animation: Animator) {
        owner.listener?.onAnimationEnd(animation)
        // Actors have no end action; reading them fails fast if they were never assigned.
        for (actor in owner.animationActors) {
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
        owner.listener?.onAnimationRepeat(animation)
    }

    override fun onAnimationStart(animation: Animator) {
        owner.listener?.onAnimationStart(animation)
        // Actors have no start action; reading them fails fast if they were never assigned.
        for (actor in owner.animationActors) {
        }
    }
}
