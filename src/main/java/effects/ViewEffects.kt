package effects

import android.view.View

/** Small view animations of the bouncer's screens. */
object ViewEffects {

    /** Fades the view in from fully transparent to opaque. */
    fun fadeIn(view: View) {
        view.alpha = 0f
        view.animate().alpha(1f).start()
    }
}
