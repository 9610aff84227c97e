package com.yandex.passport.internal.report;

import app.ui.callbacks.ActionBase;

/**
 * The dotted name "deviceAuth.submit" sits under backend next to "deviceAuth.commit".
 */
public final class DeviceAuthSubmitEvent extends ActionBase {
    public static final DeviceAuthSubmitEvent INSTANCE = new DeviceAuthSubmitEvent(BackendEvent.INSTANCE, "deviceAuth.submit");


    public DeviceAuthSubmitEvent(ActionBase parent, String str) {
        super(parent, str);
    }
}
