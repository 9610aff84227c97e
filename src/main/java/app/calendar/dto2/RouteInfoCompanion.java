package app.calendar.dto2;

/**
 * Returns the serializer for route info.
 */
public final class RouteInfoCompanion {
    public final ie.a_2 serializer() {
        return AppSeekBar.INSTANCE;
    }
}
