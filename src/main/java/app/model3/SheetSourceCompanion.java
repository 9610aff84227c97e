package app.model3;

import serialization.a_2;

import th.SheetSourceSerializer;

public final class SheetSourceCompanion {
    public final a_2 serializer() {
        return SheetSourceSerializer.INSTANCE;
    }
}
