package app.model3;

import serialization.a_2;

public final class HeaderStyleCompanion {
    public final a_2 serializer() {
        return HeaderStyleSerializer.INSTANCE;
    }
}
