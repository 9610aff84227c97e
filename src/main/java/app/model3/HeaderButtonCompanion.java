package app.model3;

import serialization.a_2;

public final class HeaderButtonCompanion {
    public final a_2 serializer() {
        return HeaderButtonSerializer.INSTANCE;
    }
}
