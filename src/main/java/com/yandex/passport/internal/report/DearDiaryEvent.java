/*
 * Defines the shared dear_diary event with a null parent; several other events name it as parent.
 */
package com.yandex.passport.internal.report;


public final class DearDiaryEvent extends Event {
    public static final DearDiaryEvent INSTANCE = new DearDiaryEvent(null, "dear_diary");


    public DearDiaryEvent(Event parent, String str) {
        super(parent, str);
    }
}
