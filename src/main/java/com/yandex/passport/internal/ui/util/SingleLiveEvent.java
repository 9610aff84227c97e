/*
 * Live data that hands each set value to one observer: setValue raises pending, and observe wraps
 * each observer so that only a wrapper that clears the flag delivers the value.
 */
package com.yandex.passport.internal.ui.util;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.yandex.passport.legacy.LegacyLog;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleLiveEvent extends MutableLiveData {
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override // androidx.lifecycle.MutableLiveData
    public final void setValue(Object obj) {
        // A null value is dropped, and both the flag and the stored value stay unchanged.
        if (obj != null) {
            this.pending.set(true);
            super.setValue(obj);
        }
    }

    public final void observe(LifecycleOwner lifecycleOwner, SingleEventObserver observer) {
        if (hasActiveObservers()) {
            // Registration still goes ahead, and the added wrapper shares the same flag.
            LegacyLog.log("Multiple observers registered but only one will be notified of changes.");
        }
        super.observe(lifecycleOwner, new SingleEventObserverWrapper(this, observer));
    }
}
