/*
 * Gets the serializer from CalendarWidgetEvent's own companion instead of from a singleton.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;

public final class CalendarWidgetEventCompanion {
    public final KSerializer serializer() {
        return CalendarWidgetEvent.Companion.serializer();
    }
}
