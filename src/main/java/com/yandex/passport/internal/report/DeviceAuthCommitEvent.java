/*
 * Defines the shared deviceAuth.commit event, whose parent passed to Event is the BackendEvent
 * singleton.
 */
package com.yandex.passport.internal.report;


public final class DeviceAuthCommitEvent extends Event {
    public static final DeviceAuthCommitEvent INSTANCE = new DeviceAuthCommitEvent(BackendEvent.INSTANCE, "deviceAuth.commit");


    public DeviceAuthCommitEvent(Event parent, String str) {
        super(parent, str);
    }
}
