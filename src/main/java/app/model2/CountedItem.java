/*
 * Serializable value with an integer count and a text label, decoded through
 * CountedItemSerializer.
 */
package app.model2;

import kotlinx.serialization.Serializable;

import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class CountedItem {
    public static final PairCompanion Companion = new PairCompanion();
    public final int count;
    public final String label;

    /**
     * $input is a bit mask of the fields that were present during decoding, and both bits must be
     * set. For example, 2 gives 2 & 3 = 2, which is not 3, so the helper throws a missing field
     * exception.
     */
    public CountedItem(int $input, int count, String label) {
        if ((3 & $input) != 3) {
            PluginExceptionsKt.throwMissingFieldException($input, 3, CountedItemSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.count = count;
        this.label = label;
    }
}
