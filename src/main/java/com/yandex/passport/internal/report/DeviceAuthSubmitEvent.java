/*
 * Defines the shared deviceAuth.submit event, whose parent passed to Event is the BackendEvent
 * singleton.
 */
package com.yandex.passport.internal.report;


public final class DeviceAuthSubmitEvent extends Event {
    public static final DeviceAuthSubmitEvent INSTANCE = new DeviceAuthSubmitEvent(BackendEvent.INSTANCE, "deviceAuth.submit");


    public DeviceAuthSubmitEvent(Event parent, String str) {
        super(parent, str);
    }
}
