/*
 * Abstract serializable base whose encoding the annotation hands to th.SheetSourceSerializer.
 */
package app.model3;

import kotlinx.serialization.Serializable;

import th.SheetSourceSerializer;

@Serializable(with = SheetSourceSerializer.class)
public abstract class SheetSource {
    public static final SheetSourceCompanion Companion = new SheetSourceCompanion();
}
