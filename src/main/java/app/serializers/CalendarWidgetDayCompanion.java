package app.serializers;

import serialization.Serializer;

/**
 * Gives out the one shared serializer instance rather than building one per call.
 */
public final class CalendarWidgetDayCompanion {
    public final Serializer serializer() {
        return CalendarWidgetDaySerializer.INSTANCE;
    }
}
