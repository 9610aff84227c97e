package io.appmetrica.analytics;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for the analytics SDK's entry point (AppMetrica): events and errors are only kept in
 * memory, in the order reported, as "event NAME {params}" and "error NAME: message".
 */
public final class AppMetrica {
    public static final List<String> reported = new CopyOnWriteArrayList<>();

    private AppMetrica() {
    }

    public static void reportEvent(String name, Map<String, ?> params) {
        reported.add("event " + name + " " + params);
    }

    public static void reportError(String name, String message, Throwable error) {
        reported.add("error " + name + ": " + message);
    }

    /** The analytics install's id: one made up per process (no analytics service hands one out). */
    public static String getUuid(android.content.Context context) {
        return IDS.uuid;
    }

    /** The analytics device id: one made up per process, like getUuid. */
    public static String getDeviceId(android.content.Context context) {
        return IDS.deviceId;
    }

    private static final class IDS {
        static final String uuid = java.util.UUID.randomUUID().toString().replace("-", "");
        static final String deviceId = java.util.UUID.randomUUID().toString().replace("-", "");
    }
}
