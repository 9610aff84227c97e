package app.serializers;

import serialization.Serializer;

/**
 * Gives out the one shared serializer instance rather than building one per call.
 */
public final class CalendarWidgetCompanion {
    public final Serializer serializer() {
        return CalendarWidgetSerializer.INSTANCE;
    }
}
