/*
 * Defines the shared params event, whose parent is the DearDiaryEvent singleton.
 */
package com.yandex.passport.internal.report;


public final class ParamsEvent extends Event {
    public static final ParamsEvent INSTANCE = new ParamsEvent(DearDiaryEvent.INSTANCE, "params");


    public ParamsEvent(Event parent, String str) {
        super(parent, str);
    }
}
