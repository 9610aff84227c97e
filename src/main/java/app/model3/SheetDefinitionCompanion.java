package app.model3;

import serialization.a_2;

public final class SheetDefinitionCompanion {
    public final a_2 serializer() {
        return SheetDefinitionSerializer.INSTANCE;
    }
}
