package com.yandex.pulse.mvi.tracker;

import dispatch.DispatchTask;

import session.SessionHandler;

import observers.ValueObserver;

import tracking.TrackerHandlerCallback;

import callbacks.HandlerCallback;

import androidx.annotation.Keep;

import com.yandex.pulse.mvi.ComponentProvider;
import com.yandex.pulse.mvi.TimeMillis;

public class TimeToInteractiveTracker {

    public final ComponentProvider listener;
    public final ValueObserver callback;
    public final boolean enabled;
    public final long startTimeout;
    public final long endTimeout;

    public TimeMillis startSample;
    public TimeMillis endSample;
    public long pendingSample;
    public long readyDuration;

    public final DispatchTask timeoutTask = new DispatchTask(10, this);
    @Keep
    private final HandlerCallback mHandlerCallback;

    public TimeToInteractiveTracker(ComponentProvider listener, ValueObserver callback, long startTimeout, long endTimeout, boolean enabled) {
        this.mHandlerCallback = new TrackerHandlerCallback(1, this);
        // -1 marks that no sample is pending; reset restores the same value.
        this.pendingSample = -1;
        this.handler = new SessionHandler(mHandlerCallback);
        this.listener = listener;
        this.callback = callback;
        this.startTimeout = startTimeout;
        this.endTimeout = endTimeout;
        this.enabled = enabled;
    }

    public final SessionHandler handler;

    /**
     * Clears the reported value first, then drops queued messages of type 0 so no stale timeout
     * fires after the state is cleared.
     */
    public final void reset() {
        callback.onValue(null);
        handler.removeMessages(0);
        startSample = null;
        endSample = null;
        pendingSample = -1;
        readyDuration = 0L;
    }
}
