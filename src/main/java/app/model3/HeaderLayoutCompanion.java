package app.model3;

import serialization.a_2;

public final class HeaderLayoutCompanion {
    public final a_2 serializer() {
        return HeaderLayoutSerializer.INSTANCE;
    }
}
