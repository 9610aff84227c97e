/*
 * Returns the shared CalendarWidgetDaySerializer instance as this type's serializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;

public final class CalendarWidgetDayCompanion {
    public final KSerializer serializer() {
        return CalendarWidgetDaySerializer.INSTANCE;
    }
}
