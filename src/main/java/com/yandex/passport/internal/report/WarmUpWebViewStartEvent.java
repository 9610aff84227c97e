/*
 * Defines the shared start event, whose parent passed to Event is the WarmUpWebViewEvent singleton
 * instance.
 */
package com.yandex.passport.internal.report;


public final class WarmUpWebViewStartEvent extends Event {
    public static final WarmUpWebViewStartEvent INSTANCE = new WarmUpWebViewStartEvent(WarmUpWebViewEvent.INSTANCE, "start");


    public WarmUpWebViewStartEvent(Event parent, String str) {
        super(parent, str);
    }
}
