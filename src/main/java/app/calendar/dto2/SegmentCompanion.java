package app.calendar.dto2;

/**
 * Returns the serializer for segments.
 */
public final class SegmentCompanion {
    public final ie.a_2 serializer() {
        return SegmentSerializer.INSTANCE;
    }
}
