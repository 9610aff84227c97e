/*
 * Companion whose serializer() returns PerformActionContinuation.INSTANCE.
 */
package app.calendar.dto2;

public final class TimeSlotCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return PerformActionContinuation.INSTANCE;
    }
}
