/*
 * Serializable pair of title and subtitle; the constructor needs both presence bits (mask 3) and
 * throws for masks 1 or 2, reporting against the descriptor of SheetSectionSerializer.
 */
package app.model3;

import kotlinx.serialization.Serializable;

import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class SheetSection {
    public static final SheetSectionCompanion Companion = new SheetSectionCompanion();
    public final String title;
    public final String subtitle;

    public SheetSection(int i, String str, String str2) {
        if (3 != (i & 3)) {
            PluginExceptionsKt.throwMissingFieldException(i, 3, SheetSectionSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.title = str;
        this.subtitle = str2;
    }
}
