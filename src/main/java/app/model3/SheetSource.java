package app.model3;

import serialization.h_2;

import th.SheetSourceSerializer;

@h_2(with = SheetSourceSerializer.class)
public abstract class SheetSource {
    public static final SheetSourceCompanion Companion = new SheetSourceCompanion();
}
