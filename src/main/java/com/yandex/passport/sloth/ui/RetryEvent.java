/*
 * Two distinct Event2 singletons, first and second, made once at class load and distinguished only
 * by reference.
 */
package com.yandex.passport.sloth.ui;

public final class RetryEvent implements Event2 {
    public static final RetryEvent first;
    public static final RetryEvent second;

    static {
        RetryEvent retryEvent = new RetryEvent();
        first = retryEvent;
        RetryEvent retryEvent2 = new RetryEvent();
        second = retryEvent2;
    }
}
