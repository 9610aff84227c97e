package app.calendar.dto2;

/**
 * Returns the serializer for prices.
 */
public final class PriceCompanion {
    public final ie.a_2 serializer() {
        return PriceSerializer.INSTANCE;
    }
}
