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

    /** The stand-in has no device registration: one fixed id for this install. */
    public static String getDeviceId(android.content.Context context) {
        return "local-device";
    }

    public static void reportError(String name, String message, Throwable error) {
        reported.add("error " + name + ": " + message);
    }
}
