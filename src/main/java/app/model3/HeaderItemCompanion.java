package app.model3;

import serialization.a_2;

public final class HeaderItemCompanion {
    public final a_2 serializer() {
        return HeaderItemSerializer.INSTANCE;
    }
}
