/*
 * Defines the shared get_device_code event, whose parent passed to Event is the BackendEvent
 * singleton.
 */
package com.yandex.passport.internal.report;


public final class GetDeviceCodeEvent extends Event {
    public static final GetDeviceCodeEvent INSTANCE = new GetDeviceCodeEvent(BackendEvent.INSTANCE, "get_device_code");


    public GetDeviceCodeEvent(Event parent, String str) {
        super(parent, str);
    }
}
