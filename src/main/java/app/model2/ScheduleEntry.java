/*
 * Serializable pairing of a name with a ScheduleSlot, validated against the descriptor of
 * DisablePhonishContinuation.INSTANCE.
 */
package app.model2;

import kotlinx.serialization.Serializable;

import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class ScheduleEntry {
    public static final ValueCompanionTwo Companion = new ValueCompanionTwo();
    public final String name;
    public final ScheduleSlot slot;

    /**
     * Both fields are required, so the two low bits of $input must both be set. For example, 1
     * gives 1 & 3 = 1, which is not 3, so the helper throws.
     */
    public ScheduleEntry(int $input, String name, ScheduleSlot slot) {
        if ((3 & $input) != 3) {
            PluginExceptionsKt.throwMissingFieldException($input, 3, DisablePhonishContinuation.INSTANCE.getDescriptor());
            throw null;
        }
        this.name = name;
        this.slot = slot;
    }
}
