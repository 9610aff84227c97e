package com.yandex.passport.internal.report;

import app.ui.callbacks.ActionBase;

/**
 * Event "get_device_code" reported under the backend container event.
 */
public final class GetDeviceCodeEvent extends ActionBase {
    public static final GetDeviceCodeEvent INSTANCE = new GetDeviceCodeEvent(BackendEvent.INSTANCE, "get_device_code");


    public GetDeviceCodeEvent(ActionBase parent, String str) {
        super(parent, str);
    }
}
