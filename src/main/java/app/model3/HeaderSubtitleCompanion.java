package app.model3;

import serialization.a_2;

public final class HeaderSubtitleCompanion {
    public final a_2 serializer() {
        return HeaderSubtitleSerializer.INSTANCE;
    }
}
