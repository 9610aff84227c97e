// Stand-in for the analytics SDK's screen identity used by its screen-event metrics (io.appmetrica).
package io.appmetrica.analytics;

public interface MviScreen {
    String getName();
}
