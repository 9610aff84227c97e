package app.model3;

import serialization.a_2;

public final class SheetSectionCompanion {
    public final a_2 serializer() {
        return SheetSectionSerializer.INSTANCE;
    }
}
