/*
 * Builds the light and dark schemes once at class load. It also creates the static composition
 * local through which a chosen scheme is handed down a Compose tree.
 */
package app.theme;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import kotlin.jvm.functions.Function0;

public abstract class ThemeDefaults {
    public static final ColorScheme light = new ColorScheme(true);
    public static final ColorScheme dark = new ColorScheme(false);
    public static final ProvidableCompositionLocal<ColorScheme> localColors;

    static {
        // With no scheme provided, reading localColors fails.
        Function0<ColorScheme> factory = () -> {
            throw new IllegalStateException("No HRColors provided");
        };
        // A static local does not track individual reads, so providing a different scheme
        // recomposes the whole subtree under the provider.
        localColors = new StaticProvidableCompositionLocal(factory);
    }
}
