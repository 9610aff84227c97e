package approvals;

import serialization.Serializer;

public final class TripWrapperCompanion {
    public final Serializer serializer() {
        // TripWrapper reports its missing fields against this same serializer's descriptor.
        return ApprovalsContentSerializer.INSTANCE;
    }
}
