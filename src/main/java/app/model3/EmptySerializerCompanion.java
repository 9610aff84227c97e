package app.model3;

import serialization.a_2;

public final class EmptySerializerCompanion {
    public final a_2 serializer() {
        return EmptySerializer.INSTANCE;
    }
}
