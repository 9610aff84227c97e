package com.huawei.hms.aaid;

import android.content.Context;

/**
 * Stands in for Huawei's push token issuer (the HMS SDK can't be had here): there is no Huawei
 * push service to issue a token, so asking for one fails.
 */
public final class HmsInstanceId {
    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public String getToken(String appId, String scope) {
        throw new IllegalStateException("Huawei Mobile Services are not available");
    }
}
