package app.ui;

/**
 * No-op h0.E_2; a() does nothing.
 */
public final class EmptyCallback implements h0.E_2 {
    @Override
    public final void a() {}
}
