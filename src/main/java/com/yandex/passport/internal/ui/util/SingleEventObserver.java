/*
 * Declares an Observer subtype that SingleLiveEvent.observe accepts and wraps.
 */
package com.yandex.passport.internal.ui.util;

import androidx.lifecycle.Observer;

public interface SingleEventObserver extends Observer {
}
