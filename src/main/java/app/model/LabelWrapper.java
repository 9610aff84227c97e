/*
 * Wraps one required Label. Its missing-field error uses the RouteNameHolderSerializer descriptor,
 * which is also the serializer its companion returns.
 */
package app.model;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class LabelWrapper {
    public static final LabelWrapperCompanion Companion = new LabelWrapperCompanion();
    public final Label label;

    public LabelWrapper(int seen, Label label) {
        // Every required field must have been read
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, RouteNameHolderSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.label = label;
    }
}
