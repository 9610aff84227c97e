package app.calendar.dto2;

/**
 * Returns the serializer for SearchResult.
 */
public final class BookingCompanion {
    public final ie.a_2 serializer() {
        return ApiException.INSTANCE;
    }
}
