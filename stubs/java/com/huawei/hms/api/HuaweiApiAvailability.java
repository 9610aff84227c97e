package com.huawei.hms.api;

import android.content.Context;

/**
 * Stands in for Huawei Mobile Services' availability check (the HMS SDK can't be had here): the
 * services are present (the stand-in HmsInstanceId issues the push token), so callers take their
 * Huawei path; Firebase's token can't be had here (no app configuration, no Google services).
 */
public final class HuaweiApiAvailability {
    /** HMS's result code for "services available". */
    public static final int SUCCESS = 0;
    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();

    public static HuaweiApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isHuaweiMobileServicesAvailable(Context context) {
        return SUCCESS;
    }
}
