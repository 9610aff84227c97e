package app.model3;

import serialization.a_2;

public final class HeaderActionCompanion {
    public final a_2 serializer() {
        return HeaderActionSerializer.INSTANCE;
    }
}
