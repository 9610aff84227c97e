/*
 * Defines the shared methods event, whose parent is the DearDiaryEvent singleton.
 */
package com.yandex.passport.internal.report;


public final class MethodsEvent extends Event {
    public static final MethodsEvent INSTANCE = new MethodsEvent(DearDiaryEvent.INSTANCE, "methods");


    public MethodsEvent(Event parent, String str) {
        super(parent, str);
    }
}
