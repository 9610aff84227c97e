/*
 * Reports an outcome: onSuccess with no value, or onFailure with the RuntimeException raised.
 */
package com.yandex.passport.internal.impl;

public interface ResultCallback {
    void onFailure(RuntimeException runtimeException);

    void onSuccess();
}
