/*
 * Three required fields, id, a nested TextPair2 and label, decoded via kotlinx.serialization and
 * checked against SearchResponseCategorySerializer's descriptor.
 */
package search.dto;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class TextTriple {

    public final String id;

    public final TextPair2 pair;

    public final String label;

    public TextTriple(int seen,
                      String id,
                      TextPair2 pair,
                      String label) {
        super();
        // seen is the bitmask of decoded fields; all three are required
        if (7 != (seen & 7)) {
            // All three low bits must be set: seen = 5 gives 5 & 7 = 5, not 7, so this throws,
            // while 7 or 15 pass.
            PluginExceptionsKt.throwMissingFieldException(seen, 7, SearchResponseCategorySerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.pair = pair;
        this.label = label;
    }

    public static final TextTripleCompanion Companion = new TextTripleCompanion();
}
