package com.huawei.hms.push;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for Huawei push's received message (the HMS SDK can't be had here): its data as a map.
 */
public class RemoteMessage {
    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = new HashMap<>(data);
    }

    public Map<String, String> getDataOfMap() {
        return Collections.unmodifiableMap(data);
    }
}
