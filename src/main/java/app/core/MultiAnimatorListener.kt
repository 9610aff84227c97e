/*
 * Reacts to animator lifecycle events for one of several unrelated owners, with kind fixed at
 * construction deciding how target is cast and which of its fields are reset, restarted or
 * notified. Most kinds act only when the animation ends. Only kinds 6 and 9 also act on start, and
 * only kind 8 on cancel. Every other kind falls through to the empty AnimatorListenerAdapter
 * methods. If target does not match the type its kind expects, the cast throws ClassCastException
 * when the callback fires rather than at construction.
 */
package app.core

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import androidx.appcompat.widget.ActionBarOverlayLayout
import animation.AnimationController
import appset.AppSetIdManager
import callbacks.Function0
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.transformation.ExpandableTransformationBehavior
import com.yandex.passport.internal.ui.base.g_2
import com.yandex.passport.internal.widget.ErrorView
import dismiss.Dismissable
import drawable.TintHost
import drawablecallback.TintItem
import scroll.ScrollState

/**
 * Animator listener shared by several owners; [kind] selects which [target] is updated.
 */
class MultiAnimatorListener(
    @JvmField val kind: Int,
    @JvmField val target: Any
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animator: Animator) {
        when (this.kind) {
            0 -> {
                val appSetIdManager = this.target as AppSetIdManager
                // The field is cleared only when the animator that ended is still the stored one,
                // so a newer animator stored in the meantime is kept.
                if ((appSetIdManager.animator as ValueAnimator?) === animator) {
                    appSetIdManager.animator = null
                }
            }
            1 -> {
                val animationController = this.target as AnimationController
                // Starting the same animator again from its own end callback makes it repeat, with
                // beforeRestart run before each new pass.
                animationController.beforeRestart()
                animationController.animator.start()
            }
            2 -> {
                (this.target as ExpandableTransformationBehavior).b = null
            }
            3 -> {
                g_2.f(this.target as g_2)
            }
            4 -> {
                val errorView = this.target as ErrorView
                errorView.o = true
                // The flag o is set to true before the listeners run, and then every listener in n
                // is invoked in list order.
                for (listener in errorView.n as ArrayList<Function0>) {
                    listener.invoke()
                }
            }
            5 -> {
                (this.target as Dismissable).dismiss()
                // Removing this listener after dismissing makes the dismissal fire once per
                // attachment, even if the animator is started again.
                animator.removeListener(this)
            }
            6 -> {
                val tintHost = this.target as TintHost
                // The callbacks are copied first, so a callback that changes tintHost.callbacks
                // during the loop cannot disturb the iteration.
                val arrayList2 = ArrayList(tintHost.callbacks)
                val size2 = arrayList2.size
                for (i11 in 0 until size2) {
                    val colorStateList: ColorStateList? = (arrayList2[i11] as TintItem).owner.tintList
                    if (colorStateList != null) {
                        // Each non-null tint list is applied in turn, so the last one wins: with
                        // items holding null, A and B, setTintList is called with A and then B.
                        tintHost.setTintList(colorStateList)
                    }
                }
            }
            7 -> {
                (this.target as HideBottomViewOnScrollBehavior).h = null
            }
            8 -> {
                val actionBarOverlayLayout = this.target as ActionBarOverlayLayout
                actionBarOverlayLayout.w = null
                actionBarOverlayLayout.j = false
            }
            else -> {
                // This branch takes every kind not matched above, which in practice is kind 9. It
                // undoes what onAnimationStart set, putting state back to 0 and dropping the
                // animator.
                val scrollState = this.target as ScrollState
                scrollState.state = 0
                scrollState.animator = null
            }
        }
    }

    override fun onAnimationCancel(animator: Animator) {
        when (this.kind) {
            // Kind 8 performs the same reset on cancel as on end, so w and j are cleared however
            // the animation stops.
            8 -> {
                val actionBarOverlayLayout = this.target as ActionBarOverlayLayout
                actionBarOverlayLayout.w = null
                actionBarOverlayLayout.j = false
            }
            else -> super.onAnimationCancel(animator)
        }
    }

    override fun onAnimationStart(animator: Animator) {
        when (this.kind) {
            6 -> {
                val tintHost = this.target as TintHost
                val arrayList = ArrayList(tintHost.callbacks)
                val size = arrayList.size
                for (i11 in 0 until size) {
                    (arrayList[i11] as TintItem).onAnimationStart(tintHost)
                }
            }
            9 -> {
                val scrollState = this.target as ScrollState
                // The listener is told about state 0 before state becomes 2 and the running
                // animator is stored, and onAnimationEnd later clears both.
                scrollState.listener.onStateChanged(0, false)
                scrollState.state = 2
                scrollState.animator = animator
            }
            else -> super.onAnimationStart(animator)
        }
    }
}
