/*
 * Bundle property keys for method extras, each holding a string key and built with id 2. The
 * lower-case fields are aliases that point to the same instances as their upper-case counterparts,
 * so identity comparison treats each pair as one key. For example, stashKey is STASH_VALUE, keyed
 * stash-value.
 */
package com.yandex.passport.internal.methods;

import app.preferences.BundleProperty;

public final class ExtraKey extends BundleProperty {

    public static final ExtraKey CLIENT_ID = new ExtraKey("client_id", 2);

    public static final ExtraKey DEVICE_NAME = new ExtraKey("device-name", 2);

    public static final ExtraKey LOCATION_ID = new ExtraKey("location_id", 2);

    public static final ExtraKey EXTRA = new ExtraKey("extra", 2);

    public static final ExtraKey EXTRA_TAG = new ExtraKey("extra_tag", 2);

    public static final ExtraKey URI = new ExtraKey("uri", 2);

    public static final ExtraKey STASH_VALUE = new ExtraKey("stash-value", 2);

    public static final ExtraKey LINKAGE_STATE = new ExtraKey("linkage-state", 2);

    public static final ExtraKey clientId = CLIENT_ID;
    
    public static final ExtraKey locationId = LOCATION_ID;

    public static final ExtraKey stashKey = STASH_VALUE;

    public static final ExtraKey linkageState = LINKAGE_STATE;
    

    public ExtraKey(String key, int id) {
        super(key, id);
    }
}
