/*
 * Composable body that calls d_2.a with the composer unless skipping is allowed.
 */
package app.launch;

import app.compose.Composer;
import app.lambdas.Function2;
import kotlin.Unit;

public final class ScreenContent implements Function2 {

    public static final ScreenContent INSTANCE = new ScreenContent();

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        // Skips only when flags & 3 is 2 and the composer is skipping; for example, flags 0 always
        // render.
        if ((((Number) o2).intValue() & 3) != 2 || !composer.getSkipping()) {
            com.bumptech.glide.d_2.a(0, composer);
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
