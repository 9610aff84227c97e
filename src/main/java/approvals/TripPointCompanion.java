package approvals;

import serialization.Serializer;

public final class TripPointCompanion {
    public final Serializer serializer() {
        // TripPoint reports its missing fields against this same serializer's descriptor.
        return EdocSerializer.INSTANCE;
    }
}
