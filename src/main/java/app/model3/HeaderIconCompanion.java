package app.model3;

import serialization.a_2;

public final class HeaderIconCompanion {
    public final a_2 serializer() {
        return HeaderIconSerializer.INSTANCE;
    }
}
