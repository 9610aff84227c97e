package app.calendar.dto2;

/**
 * Returns the params serializer.
 */
public final class CabinCompanion {
    public final ie.a_2 serializer() {
        return ParamsSerializer.INSTANCE;
    }
}
