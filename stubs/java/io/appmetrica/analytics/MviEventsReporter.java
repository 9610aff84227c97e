// Stand-in for the analytics SDK's screen-event reporter (io.appmetrica), which can't be had here:
// it keeps "event screen" lines in memory, in the order reported, and sends nothing. A screen is named
// once, at its create; events of a screen whose create it never got are not kept (such a screen may
// have no name yet: a web sheet opened while its URL is on top).
package io.appmetrica.analytics;

import android.os.Bundle;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class MviEventsReporter {
    public final List<String> events = new CopyOnWriteArrayList<>();
    private final Map<MviScreen, String> names = Collections.synchronizedMap(new WeakHashMap<>());

    public void onCreate(MviScreen screen, Bundle savedInstanceState, MviTimestamp timestamp, Object extra) {
        names.put(screen, screen.getName());
        add("create", screen);
    }

    public void onStart(MviScreen screen, MviTimestamp timestamp) {
        add("start", screen);
    }

    public void onStop(MviScreen screen) {
        add("stop", screen);
    }

    public void onDestroy(MviScreen screen) {
        add("destroy", screen);
    }

    private void add(String event, MviScreen screen) {
        String name = names.get(screen);
        if (name != null) events.add(event + " " + name);
    }
}
