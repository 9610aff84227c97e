/*
 * Defines the shared finish event, held under the WarmUpWebViewEvent singleton as its parent.
 */
package com.yandex.passport.internal.report;


public final class ActivityFinishEvent extends Event {
    public static final ActivityFinishEvent INSTANCE = new ActivityFinishEvent(WarmUpWebViewEvent.INSTANCE, "finish");


    public ActivityFinishEvent(Event parent, String str) {
        super(parent, str);
    }
}
