/*
 * Serializable slot with a title, a duration and an enabled flag. Its presence check uses the
 * descriptor of StartDeleteFlowContinuation.INSTANCE.
 */
package app.model2;

import kotlinx.serialization.Serializable;

import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class ScheduleSlot {
    public static final ScheduleCompanion Companion = new ScheduleCompanion();
    public final String title;
    public final int duration;
    public final boolean enabled;

    /**
     * All three fields are required, so $input must have its three low bits set. For example, 5
     * gives 5 & 7 = 5, which is not 7, so the helper throws a missing field exception. Note that
     * the parameter order differs from the field order.
     */
    public ScheduleSlot(int $input, String title, boolean enabled, int duration) {
        if ((7 & $input) != 7) {
            PluginExceptionsKt.throwMissingFieldException($input, 7, StartDeleteFlowContinuation.INSTANCE.getDescriptor());
            throw null;
        }
        this.title = title;
        this.duration = duration;
        this.enabled = enabled;
    }
}
