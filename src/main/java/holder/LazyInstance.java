package holder;

/** Holds what the provider makes, made on first use (not synchronized). */
public final class LazyInstance {
    public final Object provider;
    public Object instance;

    public LazyInstance(Object provider) {
        this.provider = provider;
    }
}
