/*
 * Companion of SearchResult returning ApiException.INSTANCE, whose descriptor SearchResult reports
 * on missing fields.
 */
package app.calendar.dto2;

public final class BookingCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return ApiException.INSTANCE;
    }
}
