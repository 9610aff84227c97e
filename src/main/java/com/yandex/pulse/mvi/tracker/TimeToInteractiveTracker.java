/*
 * Holds the state of a time-to-interactive measurement: the first contentful paint, the end
 * sample, the end time of the last long task and the total blocking time, plus the thresholds and
 * overlap flag given to the constructor. reset tells callback there is no value, drops pending
 * handler messages with what 0, and then returns those four values to their starting state.
 */
package com.yandex.pulse.mvi.tracker;

import dispatch.DispatchTask;

import messages.CallbackHandler;

import observers.ValueObserver;

import tracking.TrackerHandlerCallback;

import messages.MessageCallback;

import androidx.annotation.Keep;

import com.yandex.pulse.mvi.ComponentProvider;
import com.yandex.pulse.mvi.TimeMillis;

public class TimeToInteractiveTracker {

    public final ComponentProvider listener;
    public final ValueObserver callback;
    public final boolean countOverlappingTasks;
    public final long longTaskThresholdMs;
    public final long quietWindowMs;

    public TimeMillis firstContentfulPaint;
    public TimeMillis endSample;
    public long lastLongTaskEnd;
    public long totalBlockingTime;

    public final DispatchTask timeoutTask = new DispatchTask(10, this);
    @Keep
    private final MessageCallback mHandlerCallback;

    public TimeToInteractiveTracker(ComponentProvider listener, ValueObserver callback, long longTaskThresholdMs, long quietWindowMs, boolean countOverlappingTasks) {
        this.mHandlerCallback = new TrackerHandlerCallback(1, this);
        // -1 marks that no long task has ended yet; reset restores the same value.
        this.lastLongTaskEnd = -1;
        this.handler = new CallbackHandler(mHandlerCallback);
        this.listener = listener;
        this.callback = callback;
        this.longTaskThresholdMs = longTaskThresholdMs;
        this.quietWindowMs = quietWindowMs;
        this.countOverlappingTasks = countOverlappingTasks;
    }

    public final CallbackHandler handler;

    public final void reset() {
        // The callback is told first, so it runs while the old field values are still set.
        callback.onValue(null);
        // Only messages with what 0 are removed; messages with other codes stay queued.
        handler.removeMessages(0);
        firstContentfulPaint = null;
        endSample = null;
        lastLongTaskEnd = -1;
        // -1 and 0 are the values a newly built tracker starts with.
        totalBlockingTime = 0L;
    }
}
