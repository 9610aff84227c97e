/*
 * Serves two composable bodies from one class, chosen by kind, which each constructor fixes. Kind
 * 0 resolves an ErrorPayload's text and draws it in the theme's primary text color when enabled,
 * and in the secondary color otherwise. Kind 1 installs ThemeDefaults.light or ThemeDefaults.dark
 * as localColors around a wrapped ComposableLambda.
 */
package app.ui2;

import app.theme.ColorScheme;
import app.theme.ThemeDefaults;
import app.theme.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.text.TextStyle;
import e0.x1_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import static o1.TextAligns.k;

public final class ScreenLambda implements Function2 {
    @Override
    public final Object invoke(Object o, Object changed) {
        // Only 0 selects the text branch; every other value falls to default, where content is
        // cast to ComposableLambda.
        switch(kind) {
            case 0:
                // With changed = 6, 6 & 3 is 2, so the body is skipped if the composer is also
                // skipping; with 7, the result is 3 and the else branch runs regardless.
                Composer composer= (Composer) o;
                // skip when the composer reports nothing changed
                if((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) composer.skipToGroupEnd();
                else {
                    String text = ((ErrorPayload) content).text.resolve(composer);
                    TextStyle style = Typography.bodyMedium;
                    long color;
                    if (enabled) {
                        // Each branch opens one outer group with its own key, and the
                        // endReplaceGroup after the if closes it, so both branches must open
                        // exactly one outer group.
                        composer.startReplaceGroup(959982959);
                        composer.startReplaceGroup(94377234);
                        ColorScheme scheme = (ColorScheme) composer.consume(ThemeDefaults.localColors);
                        composer.endReplaceGroup();
                        color = scheme.textColors.primary;
                    } else {
                        composer.startReplaceGroup(959983977);
                        composer.startReplaceGroup(94377234);
                        ColorScheme scheme = (ColorScheme) composer.consume(ThemeDefaults.localColors);
                        composer.endReplaceGroup();
                        color = scheme.textColors.secondary;
                    }
                    composer.endReplaceGroup();
                    x1_2.b(text, null, color, 0L, null, null, null, 0L, null, k(3), 0L, 0, false, 0, 0,
                            null, style, composer, 0, 1572864, 65018);
                }
                return Unit.INSTANCE;
            default:
                composer= (Composer) o;
                if((((Number) changed).intValue() & 3)== 2&& composer.getSkipping()) composer.skipToGroupEnd();
                else {
                    // Here enabled picks the whole palette rather than a text color: true supplies
                    // ThemeDefaults.light and false supplies ThemeDefaults.dark.
                    ColorScheme scheme = enabled ? ThemeDefaults.light : ThemeDefaults.dark;
                    h0.b_2.a(ThemeDefaults.localColors.provides(scheme), (ComposableLambda) content, composer, 8);
                }
                return Unit.INSTANCE;
        }
    }

    public ScreenLambda( ErrorPayload content, boolean enabled) {
        this.kind= 0;
        this.content= content;
        this.enabled= enabled;
    }

    /**
     * Builds kind 1; content must be a ComposableLambda here or the cast in invoke fails.
     */
    public ScreenLambda(boolean enabled, ComposableLambda content) {
        this.kind= 1;
        this.enabled= enabled;
        this.content= content;
    }

    public final boolean enabled;

    /**
     * An ErrorPayload for kind 0 and a ComposableLambda for kind 1; invoke casts it without
     * checking.
     */
    public final Object content;

    public final int kind;
}
