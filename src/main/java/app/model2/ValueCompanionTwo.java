/*
 * Exposes DisablePhonishContinuation.INSTANCE as the serializer for ScheduleEntry.
 */
package app.model2;

import kotlinx.serialization.KSerializer;

/**
 * Companion of {@link ScheduleEntry}.
 */
public final class ValueCompanionTwo {
    public final KSerializer serializer() {
        return DisablePhonishContinuation.INSTANCE;
    }
}
