/*
 * A single stateless composable body that draws one fixed drawable icon with a padded, sized
 * modifier, or skips its group when nothing changed.
 */
package app.calendar.widget;

import core.Unit;
import functions.Function2;
import icons.SerializersKt;
import modifier.ModifierCompanion;
import ui.UiResources;
import runtime.Composer;

public final class PlaceholderContent implements Function2 {
    /**
     * Holds no state, so one shared instance is enough; SurfaceStyleHolder wraps it.
     */
    public static final PlaceholderContent INSTANCE = new PlaceholderContent();

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skip when the changed flags report no change and the composer allows skipping
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            SerializersKt.drawableIcon(UiResources.drawableRef43, androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.b_2.m(ModifierCompanion.INSTANCE, 0.0f, 0.0f, 6, 0.0f, 11), 24), composer, 0);
        } else {
            // Reached only when the low two flag bits equal 2 and skipping is allowed, e.g. flags
            // 6 mask to 2 and skip, while flags 7 mask to 3 and redraw.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
