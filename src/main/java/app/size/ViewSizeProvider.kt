/*
 * Gets a view's size in pixels, less its padding when includePadding is set. getSize returns
 * measure's result at once when both sides are known; otherwise it suspends, rechecks on each
 * pre-draw pass and resumes with the first full Size, then removes its listener.
 */
package app.size

import android.view.ViewGroup
import app.dimension.Dimension
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class ViewSizeProvider(
    private val view: android.view.View,
    private val includePadding: Boolean,
) : SizeProvider {

    companion object {
        fun resolveDimension(
            layoutDimension: Int,
            measuredDimension: Int,
            paddingSize: Int,
        ): Dimension? {
            // WRAP_CONTENT yields UNSPECIFIED_SIZE; next comes a positive layout size less
            // padding, then the laid-out size less padding; null means not known yet. E.g. layout
            // 200 with padding 16 gives 184, while MATCH_PARENT (-1) falls through to the measured
            // size.
            return when {
                layoutDimension == ViewGroup.LayoutParams.WRAP_CONTENT -> SizeConstants.UNSPECIFIED_SIZE

                layoutDimension - paddingSize > 0 -> PixelDimension(layoutDimension - paddingSize)

                measuredDimension - paddingSize > 0 -> PixelDimension(measuredDimension - paddingSize)

                else -> null
            }
        }
    }

    override suspend fun getSize(): Size {
        return measure() ?: suspendCancellableCoroutine { cont ->
            val observer = view.viewTreeObserver
            val preDrawListener = object : android.view.ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    val size = measure()
                    // While a side is still unknown the listener stays; returning true lets each
                    // draw go ahead.
                    if (size != null) {
                        observer.removePreDrawListenerSafe(this)
                        cont.resume(size)
                    }
                    return true
                }
            }
            observer.addOnPreDrawListener(preDrawListener)
            // Cancelling the coroutine removes the listener so it does not outlive the waiting
            // caller.
            cont.invokeOnCancellation { observer.removePreDrawListenerSafe(preDrawListener) }
        }
    }

    fun measure(): Size? {
        val params = view.layoutParams
        // Missing layout params count as MATCH_PARENT, so the laid-out size decides; a null side
        // makes measure return null.
        val width = resolveDimension(
            layoutDimension = params?.width ?: ViewGroup.LayoutParams.MATCH_PARENT,
            measuredDimension = view.width,
            paddingSize = if (includePadding) view.paddingLeft + view.paddingRight else 0,
        ) ?: return null
        val height = resolveDimension(
            layoutDimension = params?.height ?: ViewGroup.LayoutParams.MATCH_PARENT,
            measuredDimension = view.height,
            paddingSize = if (includePadding) view.paddingTop + view.paddingBottom else 0,
        ) ?: return null
        return Size(width = width, height = height)
    }

    private fun android.view.ViewTreeObserver.removePreDrawListenerSafe(
        victim: android.view.ViewTreeObserver.OnPreDrawListener,
    ) {
        // A dead observer can no longer be used, so the view's current observer removes the
        // listener instead.
        if (isAlive) {
            removeOnPreDrawListener(victim)
        } else {
            view.viewTreeObserver.removeOnPreDrawListener(victim)
        }
    }

    override fun equals(other: Any?): Boolean =
        this === other ||
            other is ViewSizeProvider &&
            view == other.view &&
            includePadding == other.includePadding

    override fun hashCode(): Int = 31 * view.hashCode() + includePadding.hashCode()
}
