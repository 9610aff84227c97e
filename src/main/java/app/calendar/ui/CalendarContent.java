/*
 * Supplies composable content for one string argument, used as a function of a Composer and
 * changed flags, with the content chosen by a kind code. Kind 0 draws a 32-unit clickable icon
 * whose click runs CalendarWidgetOpenUrlAction with the string as its parameter. Kinds 1 and 2
 * pass the string on to l_2.f and B.a_2.e, and kinds 3 and 4 draw it as default text. Kind 5
 * obtains a ContentViewModel keyed by the string. Kind 6 draws it in the theme's secondary style
 * and color, and any other kind draws it in the primary ones.
 */
package app.calendar.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import app.theme.ColorScheme;
import app.theme.ThemeDefaults;
import app.theme.Typography;

import d1.O_2;

import e0.x1_2;

import h0.Composer;

import hc.Unit;

import java.util.Arrays;

import m3.WidgetUi;

import o2.w_2;

import p3.ContextChecks;

import app.deeplink.ContentViewModel;

import ru.yandex.team.app.clean.features.widgets.calendar.ui.CalendarWidgetOpenUrlAction;

import wc.Function2;

import app.security.l_2;

public final class CalendarContent implements Function2 {
    public final int kind;
    public final String argument;

    /**
     * Only kind 0 treats the string as a URL; the other kinds show it, hand it on, or use it as a
     * view-model key.
     */
    public CalendarContent(String url, int kind) {
        this.kind = kind;
        this.argument = url;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = this.argument;
        Composer composer = (Composer) obj;
        // When the low two bits of the flags equal 2 and composer.x() returns true, composer.N()
        // is called and nothing is drawn.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
            composer.N();
            return Unit.a;
        }
        switch (this.kind) {
            case 0: {
                o2.a_2 icon = new o2.a_2(2131231858);
                w_2 size = z7.i_2.d(32);
                p2.d_2[] parameters = {new p2.d_2(str)};
                Class<CalendarWidgetOpenUrlAction> actionClass = CalendarWidgetOpenUrlAction.class;
                // Arrays.copyOf with length 1 yields a one-element copy of the parameter array,
                // which holds the string as the action parameter.
                p2.f_2 actionParameters = ContextChecks.actionParametersOf(Arrays.copyOf(parameters, 1));
                // The icon gets the label "video" and a modifier that makes the 32-unit size
                // clickable with the open-URL action.
                Ve.c_2.c(icon, "video", WidgetUi.clickable(size, new r2.e_2(actionClass, actionParameters)), 0, null, composer, 48, 24);
                break;
            }
            case 1:
                l_2.f(str, composer, 0);
                break;
            case 2:
                B.a_2.e(str, composer, 0);
                break;
            case 3:
                // Kinds 3 and 4 make the same call, with no color or style, so they draw
                // identically.
                x1_2.b(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070);
                break;
            case 4:
                x1_2.b(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070);
                break;
            case 5: {
                // Resolves the view model of the current owner, keyed by the argument.
                composer.V(1890788296);
                // Without an owner there is nowhere to store the view model, so this throws
                // IllegalStateException instead of drawing.
                ViewModelStoreOwner owner = H2.b_2.a(composer);
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                hb.g_2 factory = u5.o_2.n(owner, composer);
                composer.V(1729797275);
                // Owners that provide default creation extras pass them on; any other owner falls
                // back to G2.a_2.b.
                G2.b_2 extras = owner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                        : G2.a_2.b;
                // The string serves as the key, so different arguments under the same owner yield
                // different view models.
                ViewModel viewModel = ze.d_2.O0(ContentViewModel.class, owner, str, factory, extras, composer);
                composer.p(false);
                composer.p(false);
                com.bumptech.glide.d_2.d((ContentViewModel) viewModel, composer, 0);
                break;
            }
            case 6: {
                O_2 style = Typography.secondaryText;
                composer.U(94377234);
                // The color scheme is read through composer.k from ThemeDefaults.localColorScheme,
                // between the U and p calls.
                ColorScheme colors = (ColorScheme) composer.k(ThemeDefaults.localColorScheme);
                composer.p(false);
                long color = colors.text.secondary;
                x1_2.b(str, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer,
                        0, 0, 65530);
                break;
            }
            // Covers kind 7 and any other unlisted value, including negative ones, with primary
            // text color and style.
            default: {
                O_2 style = Typography.primaryText;
                composer.U(94377234);
                ColorScheme colors = (ColorScheme) composer.k(ThemeDefaults.localColorScheme);
                composer.p(false);
                long color = colors.text.primary;
                x1_2.b(str, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer,
                        0, 0, 65530);
                break;
            }
        }
        return Unit.a;
    }
}
