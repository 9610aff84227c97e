/*
 * Exposes StartDeleteFlowContinuation.INSTANCE as the serializer for ScheduleSlot.
 */
package app.model2;

import kotlinx.serialization.KSerializer;

/**
 * Companion of {@link ScheduleSlot}.
 */
public final class ScheduleCompanion {
    public final KSerializer serializer() {
        return StartDeleteFlowContinuation.INSTANCE;
    }
}
