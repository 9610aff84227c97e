package app.serializers;

import serialization.Serializer;

/**
 * Gives out the one shared serializer instance rather than building one per call.
 */
public final class CalendarWidgetEventConferenceRoomCompanion {
    public final Serializer serializer() {
        return CalendarWidgetEventConferenceRoomSerializer.INSTANCE;
    }
}
