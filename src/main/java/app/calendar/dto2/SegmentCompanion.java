/*
 * Companion whose serializer() returns the SegmentSerializer singleton.
 */
package app.calendar.dto2;

public final class SegmentCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return SegmentSerializer.INSTANCE;
    }
}
