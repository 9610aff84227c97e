/*
 * Defines the shared finish event, whose parent is the SliderEvent singleton, not the web view
 * one.
 */
package com.yandex.passport.internal.report;


public final class SliderFinishEvent extends Event {
    public static final SliderFinishEvent INSTANCE = new SliderFinishEvent(SliderEvent.INSTANCE, "finish");

    public SliderFinishEvent(Event parent, String str) {
        super(parent, str);
    }
}
