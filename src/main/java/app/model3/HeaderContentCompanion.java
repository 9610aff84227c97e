package app.model3;

import serialization.a_2;

public final class HeaderContentCompanion {
    public final a_2 serializer() {
        return HeaderContentSerializer.INSTANCE;
    }
}
