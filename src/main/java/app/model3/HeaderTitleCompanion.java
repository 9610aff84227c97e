package app.model3;

import serialization.a_2;

public final class HeaderTitleCompanion {
    public final a_2 serializer() {
        return HeaderTitleSerializer.INSTANCE;
    }
}
