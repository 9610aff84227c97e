package callback;

/** Gives a value on request; the pulse score settings keep their curves and weights behind these. */
public interface ValueSupplier {
    Object get();
}
