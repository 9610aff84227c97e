/*
 * Companion whose serializer() returns AppSeekBar.INSTANCE.
 */
package app.calendar.dto2;

public final class RouteInfoCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return AppSeekBar.INSTANCE;
    }
}
