/*
 * Defines the shared upload event, whose parent is the DearDiaryEvent singleton.
 */
package com.yandex.passport.internal.report;


public final class UploadEvent extends Event {
    public static final UploadEvent INSTANCE = new UploadEvent(DearDiaryEvent.INSTANCE, "upload");


    public UploadEvent(Event parent, String str) {
        super(parent, str);
    }
}
