package app.model3;

import serialization.a_2;

public final class CounterBadgeCompanion {
    public final a_2 serializer() {
        return CounterBadgeSerializer.INSTANCE;
    }
}
