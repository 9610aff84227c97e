package com.huawei.hms.api;

import android.content.Context;

/**
 * Stands in for Huawei Mobile Services' availability check (the HMS SDK can't be had here): the
 * services are never present, so callers take their Firebase path.
 */
public final class HuaweiApiAvailability {
    /** HMS's result code for "services missing" (0 would mean available). */
    public static final int SERVICE_MISSING = 1;
    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();

    public static HuaweiApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isHuaweiMobileServicesAvailable(Context context) {
        return SERVICE_MISSING;
    }
}
