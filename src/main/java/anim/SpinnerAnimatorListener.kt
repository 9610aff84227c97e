package anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.airbnb.lottie.LottieAnimationView

/**
 * Hands a loading indicator over from the spinner to the Lottie animation laid over it: the
 * spinner shows while the animation loads and is hidden once the animation starts playing.
 * [kind] is the variant of the listener its caller names (2: spinner to Lottie, the only one used).
 */
class SpinnerAnimatorListener(
    private val kind: Int,
    private val spinner: View,
    private val animationView: LottieAnimationView,
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        spinner.visibility = View.GONE
        animationView.visibility = View.VISIBLE
    }
}
