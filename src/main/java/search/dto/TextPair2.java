/*
 * Two required strings, first and second, decoded via kotlinx.serialization; the constructor
 * checks its mask against ImportantContactNameSerializer's descriptor.
 */
package search.dto;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class TextPair2 {
    public final String first;

    public final String second;

    public TextPair2(int seen,
                     String first,
                     String second) {
        super();
        // seen is the bitmask of decoded fields; both are required
        if (3 != (seen & 3)) {
            // seen = 2 gives 2 & 3 = 2, not 3, so this throws, while seen = 3 passes.
            PluginExceptionsKt.throwMissingFieldException(seen, 3, ImportantContactNameSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.first = first;
        this.second = second;
    }

    public static final TextPair2Companion Companion = new TextPair2Companion();
}
