package app.model3;

import serialization.a_2;

public final class SheetListCompanion {
    public final a_2 serializer() {
        return SheetListSerializer.INSTANCE;
    }
}
