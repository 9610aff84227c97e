/*
 * Deserialized value holding an index and a label, with EdocSerializer as its serializer.
 */
package approvals;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.Serializable;

@Serializable
public final class TripPoint {
    public static final TripPointCompanion Companion = new TripPointCompanion();
    public final int index;
    public final String label;

    /**
     * Both low bits of the seen-fields mask must be set. For example, 3 passes, while 1 or 2
     * leaves a field missing and raises the missing-field exception.
     */
    public TripPoint(int seenFields, int index, String label) {
        if (3 != (seenFields & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 3, EdocSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.index = index;
        this.label = label;
    }
}
