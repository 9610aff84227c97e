/*
 * Defines the shared open event, whose parent passed to Event is the SliderEvent singleton.
 */
package com.yandex.passport.internal.report;


public final class SliderOpenEvent extends Event {
    public static final SliderOpenEvent INSTANCE = new SliderOpenEvent(SliderEvent.INSTANCE, "open");

    public SliderOpenEvent(Event parent, String str) {
        super(parent, str);
    }
}
