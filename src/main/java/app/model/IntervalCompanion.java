/*
 * Returns the shared RouteItemSerializer instance as the serializer for Interval.
 */
package app.model;

import kotlinx.serialization.KSerializer;

public final class IntervalCompanion {
    public final KSerializer serializer() {
        return RouteItemSerializer.INSTANCE;
    }
}
