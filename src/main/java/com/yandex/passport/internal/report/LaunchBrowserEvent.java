/*
 * Defines the shared launch_browser event, whose parent passed to Event is the DeeplinkEvent
 * singleton.
 */
package com.yandex.passport.internal.report;


public final class LaunchBrowserEvent extends Event {
    public static final LaunchBrowserEvent INSTANCE = new LaunchBrowserEvent(DeeplinkEvent.INSTANCE, "launch_browser");


    public LaunchBrowserEvent(Event parent, String str) {
        super(parent, str);
    }
}
