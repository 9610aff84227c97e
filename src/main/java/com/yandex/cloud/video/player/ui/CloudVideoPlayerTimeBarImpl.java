/*
 * Draws a seek bar and turns touches on it into scrub events, with all positions in milliseconds.
 * The skin pushes duration, position and buffered position through the setters, which store them
 * and redraw. A touch is mapped from its x coordinate to a position by positionAt, then reported
 * to every listener as a start, move or stop. While a drag is in progress, onDraw shows the
 * dragged position instead of the player's position.
 */
package com.yandex.cloud.video.player.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.yandex.cloud.video.player.api.model.VideoType;
import com.yandex.cloud.video.player.api.model.video.PositionRange;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The skin's seek bar: a line with the buffered and played parts and a scrubber, in the positions
 * the skin gives it (milliseconds; the skin shifts live positions to the seekable window itself).
 * Dragging it reports the scrub to the listeners; the getters let Kotlin callers use the setters
 * as properties.
 */
public class CloudVideoPlayerTimeBarImpl extends View implements CloudVideoPlayerTimeBar {

    /**
     * The alpha is in the top byte: played is opaque white, buffered about half transparent (0x88)
     * and unplayed mostly transparent (0x33).
     */
    private static final int PLAYED_COLOR = 0xFFFFFFFF;
    private static final int BUFFERED_COLOR = 0x88FFFFFF;
    private static final int UNPLAYED_COLOR = 0x33FFFFFF;

    /**
     * A set ignores a listener added twice, and copy-on-write lets a listener add or remove
     * listeners during dispatch without a ConcurrentModificationException.
     */
    private final CopyOnWriteArraySet<OnScrubListener> listeners = new CopyOnWriteArraySet<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float barHeight;
    /**
     * The radius is taken off both ends of the track, so the scrubber circle at 0 or at duration
     * stays inside the padding.
     */
    private final float scrubberRadius;
    private int videoType = VideoType.VOD;
    @Nullable
    private PositionRange seekableRange;
    private long duration;
    private long position;
    private long bufferedPosition;
    /**
     * -1 means no fixed time step is set, so getKeyStep divides the duration into
     * keyCountIncrement steps.
     */
    private long keyTimeIncrement = -1;
    private int keyCountIncrement = 20;
    private boolean scrubbing;
    /**
     * The last touched position during a drag; onDraw shows it in place of position, so player
     * updates don't move the scrubber away from the finger.
     */
    private long scrubPosition;

    public CloudVideoPlayerTimeBarImpl(Context context, @Nullable AttributeSet attrs, int defStyleAttr,
            @Nullable AttributeSet timebarAttrs, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // With a density of 2.0 the bar is 8 px high and the scrubber radius is 12 px.
        float density = context.getResources().getDisplayMetrics().density;
        barHeight = 4 * density;
        scrubberRadius = 6 * density;
    }

    @Override
    public void addListener(OnScrubListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(OnScrubListener listener) {
        listeners.remove(listener);
    }

    public int getVideoType() {
        return videoType;
    }

    @Override
    public void setVideoType(@VideoType int videoType) {
        this.videoType = videoType;
    }

    @Nullable
    public PositionRange getSeekableRange() {
        return seekableRange;
    }

    @Override
    public void setSeekableRange(PositionRange positionRange) {
        this.seekableRange = positionRange;
    }

    public long getDuration() {
        return duration;
    }

    @Override
    public void setDuration(long duration) {
        this.duration = duration;
        invalidate();
    }

    public long getPosition() {
        return position;
    }

    @Override
    public void setPosition(long position) {
        this.position = position;
        invalidate();
    }

    public long getBufferedPosition() {
        return bufferedPosition;
    }

    @Override
    public void setBufferedPosition(long bufferedPosition) {
        this.bufferedPosition = bufferedPosition;
        invalidate();
    }

    @Override
    public void setKeyTimeIncrement(long timeIncrement) {
        this.keyTimeIncrement = timeIncrement;
    }

    @Override
    public void setKeyCountIncrement(int keyCountIncrement) {
        this.keyCountIncrement = keyCountIncrement;
    }

    /** The step of a key press: the time increment if set, else the duration in count steps. */
    public long getKeyStep() {
        // With a duration of 60000 and a count of 20 the step is 3000 ms; Math.max keeps a count
        // of zero or less from dividing by zero.
        return keyTimeIncrement > 0 ? keyTimeIncrement : duration / Math.max(keyCountIncrement, 1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the touch to other views; with no known duration there is nothing
        // to scrub to.
        if (!isEnabled() || duration <= 0) {
            return false;
        }
        long touched = positionAt(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scrubbing = true;
                scrubPosition = touched;
                for (OnScrubListener listener : listeners) {
                    listener.onScrubStart(this, touched);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (scrubbing) {
                    scrubPosition = touched;
                    for (OnScrubListener listener : listeners) {
                        listener.onScrubMove(this, touched);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (scrubbing) {
                    scrubbing = false;
                    // UP and CANCEL share this branch, and only this flag tells listeners which
                    // one ended the drag.
                    boolean canceled = event.getActionMasked() == MotionEvent.ACTION_CANCEL;
                    for (OnScrubListener listener : listeners) {
                        listener.onScrubStop(this, touched, canceled);
                    }
                }
                break;
            default:
                // Other actions are not consumed and cause no redraw.
                return false;
        }
        invalidate();
        return true;
    }

    private long positionAt(float x) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * scrubberRadius;
        // Before layout, or when padding and scrubber fill the view, the width is zero or less;
        // returning 0 avoids dividing by it.
        if (width <= 0) {
            return 0;
        }
        // With a width of 224 px, no padding and a radius of 12, the track is 200 px wide; x = 112
        // gives (112 − 12) / 200 = 0.5, so 30000 for a duration of 60000. The clamp maps touches
        // past either end to 0 or to the duration.
        float fraction = (x - getPaddingLeft() - scrubberRadius) / width;
        return (long) (Math.max(0f, Math.min(1f, fraction)) * duration);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft() + scrubberRadius;
        float right = getWidth() - getPaddingRight() - scrubberRadius;
        float centerY = getHeight() / 2f;
        float top = centerY - barHeight / 2;
        float bottom = centerY + barHeight / 2;
        paint.setColor(UNPLAYED_COLOR);
        canvas.drawRect(left, top, right, bottom, paint);
        // Without a duration no fractions can be computed, so only the empty track is drawn.
        if (duration <= 0) {
            return;
        }
        float width = right - left;
        float buffered = left + width * Math.max(0f, Math.min(1f, (float) bufferedPosition / duration));
        long shown = scrubbing ? scrubPosition : position;
        float played = left + width * Math.max(0f, Math.min(1f, (float) shown / duration));
        paint.setColor(BUFFERED_COLOR);
        // The buffered part is drawn before the played part so that the played part covers it.
        canvas.drawRect(left, top, buffered, bottom, paint);
        paint.setColor(PLAYED_COLOR);
        canvas.drawRect(left, top, played, bottom, paint);
        // The scrubber uses the played colour still set on the paint and sits at the end of the
        // played part.
        canvas.drawCircle(played, centerY, scrubberRadius, paint);
    }
}
