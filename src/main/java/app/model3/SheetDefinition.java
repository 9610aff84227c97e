/*
 * Serializable record of an id, a label, a count, header and footer SheetSections and optional
 * JSON extras, built by its constructor from a presence mask.
 */
package app.model3;

import kotlinx.serialization.Serializable;

import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class SheetDefinition {
    public static final SheetDefinitionCompanion Companion = new SheetDefinitionCompanion();
    public final String id;
    public final String label;
    public final Integer count;
    public final SheetSection header;
    public final SheetSection footer;
    public final kotlinx.serialization.json.JsonElement extras;

    public SheetDefinition(int i, String id, String label, Integer count, SheetSection header, SheetSection footer, kotlinx.serialization.json.JsonElement extras) {
        // Mask 31 covers bits 0 to 4, the first five fields, all required; i = 15 lacks footer and
        // throws, while i = 63 also sets bit 5, so extras is kept rather than set to null.
        if (31 != (i & 31)) {
            PluginExceptionsKt.throwMissingFieldException(i, 31, 
                SheetDefinitionSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.label = label;
        this.count = count;
        this.header = header;
        this.footer = footer;
        if ((i & 32) == 0) {
            this.extras = null;
        } else {
            this.extras = extras;
        }
    }
}
