package tracking;

import android.os.Message;

import com.yandex.pulse.mvi.TimeMillis;
import com.yandex.pulse.mvi.tracker.TimeToInteractiveTracker;

import messages.MessageCallback;

/**
 * The trackers' handler callback. Kind 1, the time-to-interactive tracker: message 0 comes when the
 * quiet window after the last long frame has passed with no new long frame; the page is interactive
 * from the end of that last long frame (or from the first contentful paint when no long frame came
 * after it), which the tracker's observer is told. Kind 0 is the responsiveness tracker's observation
 * callback, whose messages the first commit gives no body (nothing sends them).
 */
public final class TrackerHandlerCallback implements MessageCallback {
    public final int kind;
    public final Object owner;

    public TrackerHandlerCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        if (kind == 1 && msg.what == 0) {
            TimeToInteractiveTracker tracker = (TimeToInteractiveTracker) owner;
            TimeMillis paint = tracker.firstContentfulPaint;
            if (paint == null || tracker.endSample != null) {
                return;
            }
            tracker.endSample = new TimeMillis(Math.max(paint.millis, tracker.lastLongTaskEnd));
            tracker.callback.onValue(tracker.endSample);
        }
    }
}
