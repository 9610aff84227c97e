package app.model3;

import kotlinx.serialization.KSerializer;

public final class SheetListCompanion {
    public final KSerializer serializer() {
        return RefreshDataPayloadSerializer.INSTANCE;
    }
}
