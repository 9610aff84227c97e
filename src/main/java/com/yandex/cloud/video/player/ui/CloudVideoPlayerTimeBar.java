package com.yandex.cloud.video.player.ui;

import com.yandex.cloud.video.player.api.model.VideoType;
import com.yandex.cloud.video.player.api.model.video.PositionRange;

/**
 * Contract for the player's seek bar. Positions, durations and increments are passed as longs;
 * their unit is not fixed here, so callers must supply them in the same unit the implementation
 * expects.
 */
public interface CloudVideoPlayerTimeBar {

    /**
     * Listener for scrubbing events.
     */
    interface OnScrubListener {

        /**
         * Called when scrubbing starts.
         *
         * @param timeBar The time bar that started scrubbing.
         * @param position The position in the time bar at which scrubbing started.
         */
        void onScrubStart(CloudVideoPlayerTimeBar timeBar, long position);

        /**
         * Called when scrubbing moves.
         *
         * @param timeBar The time bar for which scrubbing is moving.
         * @param position The current position in the time bar.
         */
        void onScrubMove(CloudVideoPlayerTimeBar timeBar, long position);

        /**
         * Called when scrubbing stops.
         *
         * @param timeBar The time bar that stopped scrubbing.
         * @param position The position in the time bar at which scrubbing stopped.
         * @param canceled Whether scrubbing was canceled.
         */
        void onScrubStop(CloudVideoPlayerTimeBar timeBar, long position, boolean canceled);
    }

    /**
     * Adds a listener for scrubbing events.
     *
     * @param listener The listener.
     */
    void addListener(OnScrubListener listener);

    /**
     * Removes a listener for scrubbing events.
     *
     * @param listener The listener.
     */
    void removeListener(OnScrubListener listener);

    /**
     * Sets the enabled state.
     *
     * @param enabled Whether the time bar is enabled.
     */
    void setEnabled(boolean enabled);

    /**
     * Takes one of the VideoType constants; the implementation may draw or scrub differently
     * depending on the type.
     */
    void setVideoType(@VideoType int videoType);

    /**
     * Sets the duration.
     *
     * @param duration The duration.
     */
    void setDuration(long duration);

    /**
     * Limits the range that scrubbing may reach, which can be narrower than the full duration,
     * such as a seekable window that differs from the whole video.
     */
    void setSeekableRange(PositionRange positionRange);

    /**
     * Sets the position increment for key presses that cause incremental scrubbing of the bar.
     *
     * @param timeIncrement The time increment.
     */
    void setKeyTimeIncrement(long timeIncrement);

    /**
     * Sets the number of key presses used for incremental scrubbing of the bar.
     *
     * @param keyCountIncrement The number of key presses.
     */
    void setKeyCountIncrement(int keyCountIncrement);

    /**
     * Sets the current playback position.
     *
     * @param position The current playback position.
     */
    void setPosition(long position);

    /**
     * Sets the current buffered position.
     *
     * @param bufferedPosition The current buffered position.
     */
    void setBufferedPosition(long bufferedPosition);
}
