// Stand-in for the analytics SDK's screen-event reporter (io.appmetrica), which can't be had here:
// it keeps "event screen" lines in memory, in the order reported, and sends nothing.
package io.appmetrica.analytics;

import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MviEventsReporter {
    public final List<String> events = new CopyOnWriteArrayList<>();

    public void onCreate(MviScreen screen, Bundle savedInstanceState, MviTimestamp timestamp, Object extra) {
        events.add("create " + screen.getName());
    }

    public void onStart(MviScreen screen, MviTimestamp timestamp) {
        events.add("start " + screen.getName());
    }

    public void onStop(MviScreen screen) {
        events.add("stop " + screen.getName());
    }

    public void onDestroy(MviScreen screen) {
        events.add("destroy " + screen.getName());
    }
}
