package com.yandex.passport.internal.ui.util;

import androidx.lifecycle.B_2;
import androidx.lifecycle.J_2;

import com.yandex.passport.legacy.LegacyLog;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Live data whose value goes to one observer once, even after reobservation.
 */
public final class SingleLiveEvent extends J_2 {
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override // androidx.lifecycle.J_2
    public final void k(Object obj) {
        // Null values are dropped: nothing is set and the pending flag is untouched.
        if (obj != null) {
            // The flag is set before the value is stored so the wrapper sees it pending when it is
            // notified.
            this.pending.set(true);
            super.k(obj);
        }
    }

    public final void observe(B_2 lifecycleOwner, SingleEventObserver observer) {
        // Only a warning; registration still goes ahead, and only one wrapper will claim each
        // value.
        if (this.c > 0) {
            LegacyLog.log("Multiple observers registered but only one will be notified of changes.");
        }
        d(lifecycleOwner, new SingleEventObserverWrapper(this, observer));
    }
}
