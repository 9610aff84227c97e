package com.yandex.passport.internal.ui.util;

import androidx.lifecycle.K_2;

/**
 * Observer type accepted by SingleLiveEvent.observe.
 */
public interface SingleEventObserver extends K_2 {
}
