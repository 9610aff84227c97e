package com.huawei.hms.aaid;

import android.content.Context;

import java.util.UUID;

/**
 * Stands in for Huawei's push token issuer (the HMS SDK can't be had here): it issues one random
 * token for the process, the same on every call, as the push service keeps a device's token.
 */
public final class HmsInstanceId {
    private static final String TOKEN = UUID.randomUUID().toString().replace("-", "");

    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public String getToken(String appId, String scope) {
        return TOKEN;
    }
}
