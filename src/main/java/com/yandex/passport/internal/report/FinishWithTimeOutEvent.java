/*
 * Defines the shared finish_with_time_out event, whose parent passed to Event is the
 * WarmUpWebViewEvent singleton instance.
 */
package com.yandex.passport.internal.report;


public final class FinishWithTimeOutEvent extends Event {
    public static final FinishWithTimeOutEvent INSTANCE = new FinishWithTimeOutEvent(WarmUpWebViewEvent.INSTANCE, "finish_with_time_out");


    public FinishWithTimeOutEvent(Event parent, String str) {
        super(parent, str);
    }
}
