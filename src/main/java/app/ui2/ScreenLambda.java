package app.ui2;

import app.theme.ColorScheme;
import app.theme.ThemeDefaults;
import app.theme.Typography;
import d1.O_2;
import e0.x1_2;
import h0.o_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import o1.k;

/**
 * kind 0 draws the error text; any other kind wraps content in a color scheme chosen by enabled.
 */
public final class ScreenLambda implements Function2 {
    @Override
    public final Object invoke(Object o, Object changed) {
        switch(kind) {
            case 0:
                o_2 composer= (o_2) o;
                // skip when the composer reports nothing changed
                if((((Number) changed).intValue() & 3) == 2 && composer.x()) composer.N();
                else {
                    String text = ((ErrorPayload) content).text.resolve(composer);
                    O_2 style = Typography.bodyMediumText;
                    long color;
                    // Enabled text uses the primary color, disabled text the secondary; both
                    // branches open groups with the same keys.
                    if (enabled) {
                        composer.U(959982959);
                        composer.U(94377234);
                        ColorScheme scheme = (ColorScheme) composer.k(ThemeDefaults.localColors);
                        composer.p(false);
                        color = scheme.base.primary;
                    } else {
                        composer.U(959983977);
                        composer.U(94377234);
                        ColorScheme scheme = (ColorScheme) composer.k(ThemeDefaults.localColors);
                        composer.p(false);
                        color = scheme.base.secondary;
                    }
                    // Closes the outer group opened in whichever branch ran, keeping group opens
                    // and closes balanced.
                    composer.p(false);
                    x1_2.b(text, null, color, 0L, null, null, null, 0L, null, new k(3), 0L, 0, false, 0, 0,
                            null, style, composer, 0, 1572864, 65018);
                }
                return Unit.INSTANCE;
            default:
                composer= (o_2) o;
                if((((Number) changed).intValue() & 3)== 2&& composer.x()) composer.N();
                else {
                    // enabled selects the light scheme, otherwise the dark one.
                    ColorScheme scheme = enabled ? ThemeDefaults.lightScheme : ThemeDefaults.darkScheme;
                    h0.b_2.a(ThemeDefaults.localColors.a(scheme), (p0.b_2) content, composer, 8);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds the kind 0 text variant.
     */
    public ScreenLambda( ErrorPayload content, boolean enabled) {
        this.kind= 0;
        this.content= content;
        this.enabled= enabled;
    }

    /**
     * Builds kind 1; content must be a p0.b_2 here or the cast in invoke fails.
     */
    public ScreenLambda(boolean enabled, p0.b_2 content) {
        this.kind= 1;
        this.enabled= enabled;
        this.content= content;
    }

    public final boolean enabled;

    public final Object content;

    public final int kind;
}
