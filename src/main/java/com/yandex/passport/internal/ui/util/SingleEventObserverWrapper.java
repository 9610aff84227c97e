/*
 * Forwards a value to the wrapped observer only when it clears the owning SingleLiveEvent's
 * pending flag.
 */
package com.yandex.passport.internal.ui.util;

import androidx.lifecycle.Observer;

public final class SingleEventObserverWrapper implements Observer {
    public final SingleLiveEvent liveData;
    public final SingleEventObserver observer;

    public SingleEventObserverWrapper(SingleLiveEvent liveData, SingleEventObserver observer) {
        this.liveData = liveData;
        this.observer = observer;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // compareAndSet is atomic, so among several wrappers only the first to find the flag true
        // forwards the value.
        if (this.liveData.pending.compareAndSet(true, false)) {
            this.observer.onChanged(obj);
        }
    }
}
