package com.huawei.agconnect;

import android.content.Context;

/**
 * Stands in for Huawei's AppGallery Connect options (agconnect-services), which can't be had here:
 * no options file is bundled, so every key reads as null.
 */
public final class AGConnectOptionsBuilder {
    public AGConnectOptions build(Context context) {
        return new AGConnectOptions();
    }

    public static final class AGConnectOptions {
        public String getString(String path) {
            return null;
        }
    }
}
