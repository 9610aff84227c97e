/*
 * Defines the shared error_work_with_db event, whose parent is the DearDiaryEvent singleton.
 */
package com.yandex.passport.internal.report;


public final class DbErrorEvent extends Event {
    public static final DbErrorEvent INSTANCE = new DbErrorEvent(DearDiaryEvent.INSTANCE, "error_work_with_db");


    public DbErrorEvent(Event parent, String str) {
        super(parent, str);
    }
}
