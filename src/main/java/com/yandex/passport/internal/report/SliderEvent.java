/*
 * Defines the shared slider event under the DeeplinkEvent singleton; slider open and finish events
 * use it as parent.
 */
package com.yandex.passport.internal.report;


public final class SliderEvent extends Event {
    public static final SliderEvent INSTANCE = new SliderEvent(DeeplinkEvent.INSTANCE, "slider");

    public SliderEvent(Event parent, String name) {
        super(parent, name);
    }
}
