/*
 * Overlays a forward and a rewind tap area on the player, and both areas feed one shared gesture
 * detector. Before passing each event on, an area's touch listener makes itself the current area.
 * The first double tap enters a timed double-tap mode, shows that area's icon and background and
 * notifies the listener. While the mode lasts, each further tap up restarts the one-second timer
 * and reports another seek. When the timer fires, the visuals are cleared and onDoubleTapFinished
 * is called.
 */
package com.yandex.cloud.video.player.ui

import androidx.core.view.GestureDetectorCompat as TapGestureDetector
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

/**
 * Double-tap seek view with a forward and a rewind area.
 * Detects double taps on these areas, shows the matching icon and background
 * and reports the taps to [doubleTapListener].
 */
@SuppressLint("ClickableViewAccessibility")
public class DoubleTapSeekView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private companion object {
        /**
         * How long double-tap mode lasts after the latest tap, in milliseconds.
         */
        private const val DOUBLE_TAP_DELAY = 1000L
        /**
         * Key under which each tap area stores its direction as a Boolean tag, read back by
         * isForward and maybeHideOppositeSeek.
         */
        private const val BUTTON_TAG_IS_FORWARD = 48670687
    }

    public interface DoubleTapSeekListener {
        /**
         * Called once when double-tap mode begins, with the direction of the tapped area.
         */
        public fun onDoubleTapStarted(isForward: Boolean) {}

        /**
         * Called for each further tap while double tap mode is active.
         * [isForward] is true for the seek forward area and false for the rewind area.
         * Default implementation does nothing.
         *
         * @param isForward
         */
        public fun onDoubleTap(isForward: Boolean) {}
        public fun onDoubleTapFinished() {}
    }

    public var doubleTapListener: DoubleTapSeekListener? = null

    /**
     * Both areas share this listener, and their touch listeners swap currentIconView and
     * currentButtonView before every event, so these views belong to the area touched last.
     */
    public inner class DoubleTapGestureListener : GestureDetector.SimpleOnGestureListener() {
        public var isDoubleTappingModeEnabled = false
        public var currentIconView: View? = null
        public var currentButtonView: View? = null
        /**
         * Posted by keepInDoubleTapMode; it ends the mode and clears only the current area's
         * visuals.
         */
        public val doubleTapFinishCallback = Runnable {
            isDoubleTappingModeEnabled = false
            currentIconView?.isVisible = false
            currentButtonView?.background = null
            doubleTapListener?.onDoubleTapFinished()
        }

        private fun updateSeekViewState(isForward: Boolean) {
            currentIconView?.isVisible = true
            val background = if (isForward) {
                R.drawable.cloud_video_player_seek_forward_background
            } else {
                R.drawable.cloud_video_player_seek_rewind_background
            }
            currentButtonView?.background = context.getDrawable(background)
        }

        /**
         * Null when there is no current area or it has no direction tag.
         */
        private fun isForward(): Boolean? {
            return currentButtonView?.getTag(BUTTON_TAG_IS_FORWARD) as? Boolean
        }

        public fun hideOppositeSeek() {
            currentIconView?.isVisible = false
            currentButtonView?.background = null
        }

        public fun keepInDoubleTapMode() {
            isDoubleTappingModeEnabled = true
            // Removing the pending callback first restarts the delay, so the mode ends one second
            // after the latest tap rather than the first.
            handler?.removeCallbacks(doubleTapFinishCallback)
            handler?.postDelayed(doubleTapFinishCallback, DOUBLE_TAP_DELAY)
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            if (!isDoubleTappingModeEnabled) {
                isDoubleTappingModeEnabled = true
                keepInDoubleTapMode()
                // Without a direction tag the mode and timer still start, but the listener call
                // and visuals are skipped.
                val isForward = isForward() ?: return true
                doubleTapListener?.onDoubleTapStarted(isForward)
                updateSeekViewState(isForward = isForward)
            }
            return true
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            // In the mode, each tap up reported here counts as one more seek and extends the
            // timeout.
            return if (isDoubleTappingModeEnabled) {
                keepInDoubleTapMode()
                val isForward = isForward() ?: return true
                updateSeekViewState(isForward)
                doubleTapListener?.onDoubleTap(isForward)
                true
            } else {
                super.onSingleTapUp(e)
            }
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            // Outside double tap mode a confirmed single tap is passed on as a click of the parent view.
            return if (isDoubleTappingModeEnabled) {
                // The tap was already handled as a seek in onSingleTapUp, so it is consumed here.
                true
            } else {
                (parent as? ViewGroup)?.performClick() ?: true
            }
        }
    }

    private val gestureListener = DoubleTapGestureListener()
    private val gestureDetector: TapGestureDetector

    private val seekForwardIcon: ImageView
    private val seekForwardDoubleTapButton: View
    private val rewindIcon: ImageView
    private val rewindDoubleTapButton: View

    /**
     * On the first touch there is no current area, so this only clears null views. When the
     * direction tag differs from the current area's, the old area's visuals are cleared.
     * Double-tap mode and its timer carry over to the new area.
     */
    private fun maybeHideOppositeSeek(view: View) {
        if (view.getTag(BUTTON_TAG_IS_FORWARD) != gestureListener.currentButtonView?.getTag(BUTTON_TAG_IS_FORWARD)) {
            gestureListener.hideOppositeSeek()
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.cloud_video_player_double_click_seek_view_layout, this)
        gestureDetector = TapGestureDetector(context, gestureListener)

        seekForwardIcon = findViewById(R.id.cloud_video_player_controls_seek_forward_icon)
        seekForwardIcon.isVisible = false
        seekForwardDoubleTapButton =
            findViewById(R.id.cloud_video_player_controls_seek_forward_double_click_button)
        seekForwardDoubleTapButton.setTag(BUTTON_TAG_IS_FORWARD, true)
        seekForwardDoubleTapButton.background = null
        // Returning true consumes every touch so the detector sees the whole gesture; the parent
        // gets clicks only through onSingleTapConfirmed.
        seekForwardDoubleTapButton.setOnTouchListener { view, motionEvent ->
            maybeHideOppositeSeek(view)
            // The current views are set before the event is passed on, because onDoubleTap and
            // onSingleTapUp run inside onTouchEvent and read them.
            gestureListener.currentIconView = seekForwardIcon
            gestureListener.currentButtonView = seekForwardDoubleTapButton
            gestureDetector.onTouchEvent(motionEvent)
            true
        }
        rewindIcon = findViewById(R.id.cloud_video_player_controls_seek_rewind_icon)
        rewindIcon.isVisible = false
        rewindDoubleTapButton = findViewById(R.id.cloud_video_player_controls_rewind_double_click_button)
        rewindDoubleTapButton.setTag(BUTTON_TAG_IS_FORWARD, false)
        rewindDoubleTapButton.background = null
        rewindDoubleTapButton.setOnTouchListener { view, motionEvent ->
            maybeHideOppositeSeek(view)
            gestureListener.currentIconView = rewindIcon
            gestureListener.currentButtonView = rewindDoubleTapButton
            gestureDetector.onTouchEvent(motionEvent)
            true
        }
    }
}
