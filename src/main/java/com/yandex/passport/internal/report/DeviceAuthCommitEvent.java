package com.yandex.passport.internal.report;

import app.ui.callbacks.ActionBase;

/**
 * The name carries a dot, "deviceAuth.commit", and it sits directly under the backend container.
 */
public final class DeviceAuthCommitEvent extends ActionBase {
    public static final DeviceAuthCommitEvent INSTANCE = new DeviceAuthCommitEvent(BackendEvent.INSTANCE, "deviceAuth.commit");


    public DeviceAuthCommitEvent(ActionBase parent, String str) {
        super(parent, str);
    }
}
