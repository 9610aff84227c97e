package app.model3;

import hc.i_2;

import serialization.a_2;

public final class SheetSurfaceCompanion {
    public final a_2 serializer() {
        // The serializer is created lazily, on first request.
        return (a_2) ((i_2) SheetSurface.serializerDelegate).getValue();
    }
}
