/*
 * Collects touch latency for a responsiveness measure. onInputEvent stores, per pointer id, the
 * time a pointer went down, and recordLatency adds each reported latency to intervalStats2, but
 * only while observing is true. The constructor builds a frame task and a message callback bound
 * to this tracker, and handler dispatches its messages to that callback.
 */
package com.yandex.pulse.mvi.tracker;

import messages.CallbackHandler;

import observers.ObserverTask;

import tracking.LatencyStats;
import tracking.PointerState;
import tracking.TrackerHandlerCallback;

import messages.MessageCallback;

import android.util.SparseArray;

import androidx.annotation.Keep;

import com.yandex.pulse.mvi.ComponentProvider;
import com.yandex.pulse.mvi.TimeMillis;
import com.yandex.pulse.mvi.TouchEventSnapshot;

import java.util.ArrayList;
import java.util.Collections;

public class ResponsivenessTracker {

    public final ComponentProvider listener;
    public final boolean enabled;

    public final ObserverTask frameCallback;

    /**
     * Maps a pointer id to the PointerState created when that pointer went down; a later down
     * event for the same id replaces the earlier state.
     */
    public final SparseArray inputStates = new SparseArray();

    public final long timeoutMs;
    public final long minDelta;

    @Keep
    private final MessageCallback mObservationCallback;
    public boolean observing;
    public boolean pendingSample;

    /**
     * Counts every latency reported while observing and keeps up to ten of the largest in samples,
     * in descending order; the constructor creates the samples list.
     */
    public final LatencyStats intervalStats2 = new LatencyStats();

    public ResponsivenessTracker(ComponentProvider listener) {
        intervalStats2.samples = new ArrayList<>();
        frameCallback = new ObserverTask(1, this);
        mObservationCallback = new TrackerHandlerCallback(0, this);
        handler = new CallbackHandler(mObservationCallback);
        this.listener = listener;
        // Always 15000 ms, since the larger of the two constants wins.
        timeoutMs = Math.max(15000L, 1000L);
        enabled = true;
        // Always 0.
        minDelta = Math.max(0L, 0L);
    }

    public final CallbackHandler handler;

    public final void recordLatency(Long low, TimeMillis start, TimeMillis end) {
        if (observing) {
            // The measured span wins unless low is larger, and a null low counts as 0, so end 120,
            // start 100 and low 30 give 30.
            long d = Math.max(end.millis - start.millis, low == null ? 0 : low);
            LatencyStats stats = intervalStats2;
            // Every observed call is counted, including one whose latency of 1 ms or less is not
            // kept as a sample.
            stats.count = stats.count + 1;
            if (d > 1) {
                // Keeps the ten largest latencies in sorted order.
                ArrayList samples = stats.samples;
                int idx = Collections.binarySearch(samples, d, Collections.reverseOrder());
                // A negative result encodes the insertion point, so with samples [50, 30] the
                // value 40 gives -2 and goes in at 1, giving [50, 40, 30]; an equal value goes in
                // at its found index.
                int pos = (idx >= 0) ? idx : -idx - 1;
                samples.add(pos, d);
                // Dropping the last element removes the smallest, so the list never holds more
                // than ten.
                if (samples.size() > 10) {
                    samples.remove(samples.size() - 1);
                }
            }
        }
    }

    public final void onInputEvent(TouchEventSnapshot event) {
        TimeMillis time = new TimeMillis(event.eventTime);
        int pointerIndex;
        // The index is read from action bits 8 to 15 only when a secondary pointer goes down, so
        // action 0x0105 gives index 1; every other action uses index 0.
        if (event.getActionMasked() == 5) {
            pointerIndex = (event.action & 0xff00) >> 8; // 5 = ACTION_POINTER_DOWN
        } else {
            pointerIndex = 0;
        }
        int pointerId = event.pointerIds[pointerIndex];
        inputStates.put(pointerId, new PointerState(time));
    }
}
