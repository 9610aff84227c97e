package approvals;

import serialization.Serializer;

public final class TripRouteCompanion {
    public final Serializer serializer() {
        // TripRoute reports its missing fields against this same serializer's descriptor.
        return ResultSerializer.INSTANCE;
    }
}
