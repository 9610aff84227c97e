package tracking;

import com.yandex.pulse.mvi.TimeMillis;

/** A pointer's state in the responsiveness tracker: when its last input event came. */
public final class PointerState {
    public final TimeMillis time;

    public PointerState(TimeMillis time) {
        this.time = time;
    }
}
