// Stand-in for the analytics SDK's reporter (io.appmetrica), which can't be had here: the sign-in
// SDK reports its events through it. This one keeps what it is given in memory and sends nothing.
package io.appmetrica.analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class IReporterYandex {
    /** Every reported event name, in order. */
    public final List<String> events = Collections.synchronizedList(new ArrayList<>());
    /** The attributes of each reported event, in the same order (empty when it had none). */
    public final List<Map<String, ?>> attributes = Collections.synchronizedList(new ArrayList<>());

    public void reportEvent(String eventName) {
        reportEvent(eventName, Collections.emptyMap());
    }

    public void reportEvent(String eventName, Map<String, ?> attributes) {
        events.add(eventName);
        this.attributes.add(attributes);
    }

    public void reportError(String message, Throwable error) {
        reportEvent(message, Collections.singletonMap("error", String.valueOf(error)));
    }
}
