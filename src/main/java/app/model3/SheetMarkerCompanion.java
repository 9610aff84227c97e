package app.model3;

import hc.i_2;

import serialization.a_2;

public final class SheetMarkerCompanion {
    public final a_2 serializer() {
        return (a_2) ((i_2) SheetMarker.serializerDelegate).getValue();
    }
}
