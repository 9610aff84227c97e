/*
 * Defines the shared activity_destroy event, whose parent is the WarmUpWebViewEvent singleton
 * passed to Event.
 */
package com.yandex.passport.internal.report;


public final class ActivityDestroyEvent extends Event {
    public static final ActivityDestroyEvent INSTANCE = new ActivityDestroyEvent(WarmUpWebViewEvent.INSTANCE, "activity_destroy");


    public ActivityDestroyEvent(Event parent, String str) {
        super(parent, str);
    }
}
