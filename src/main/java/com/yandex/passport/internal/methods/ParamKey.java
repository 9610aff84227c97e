/*
 * Bundle property keys for method parameters and results, each built with id 3 and a string key.
 * OAUTH_TOKEN and OAUTH_TOKEN_VALUE are separate instances that share the key oauth-token, so
 * anything matching by key string treats them alike while identity comparison does not.
 */
package com.yandex.passport.internal.methods;

import app.preferences.BundleProperty;

public final class ParamKey extends BundleProperty {

    public static final ParamKey ACCOUNT_NAME = new ParamKey("account-name", 3);

    public static final ParamKey CRSF_TOKEN = new ParamKey("crsf_token", 3);

    public static final ParamKey DEBUG_JSON = new ParamKey("debug-json", 3);

    public static final ParamKey DEVICE_CODE = new ParamKey("device-code", 3);

    public static final ParamKey FROM_VALUE_KEY = new ParamKey("from-value-key", 3);

    public static final ParamKey MACHINE_READABLE_LOGIN = new ParamKey("machine-readable-login", 3);

    public static final ParamKey MASTER_TOKEN = new ParamKey("master-token", 3);

    public static final ParamKey NORMALIZED_DISPLAY_LOGIN = new ParamKey("normalized_display_login", 3);

    public static final ParamKey OAUTH_TOKEN = new ParamKey("oauth-token", 3);

    public static final ParamKey PROCESS_TAG = new ParamKey("process_tag", 3);

    public static final ParamKey OAUTH_TOKEN_VALUE = new ParamKey("oauth-token", 3);

    public static final ParamKey STASH_CELL = new ParamKey("stash-cell", 3);

    public static final ParamKey TRACK_ID = new ParamKey("track-id", 3);

    /**
     * trackId, login and key are aliases for TRACK_ID, NORMALIZED_DISPLAY_LOGIN and STASH_CELL.
     * Field names and key strings differ, so login yields normalized_display_login.
     */
    public static final ParamKey trackId = TRACK_ID;

    public static final ParamKey login = NORMALIZED_DISPLAY_LOGIN;

    public static final ParamKey key = STASH_CELL;

    public static final ParamKey URL = new ParamKey("url", 3);

    public static final ParamKey USER_CODE = new ParamKey("user-code", 3);

    public ParamKey(String key, int id) {
        super(key, id);
    }
}
