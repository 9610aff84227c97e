package app.ui;

/**
 * No-op DisposableEffectResult; dispose() does nothing.
 */
public final class EmptyCallback implements androidx.compose.runtime.DisposableEffectResult {
    @Override
    public final void dispose() {}
}
