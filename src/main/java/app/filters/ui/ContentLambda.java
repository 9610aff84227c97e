/*
 * Two shared instances pick, by arity, which composable body invoke runs. Arity 0 passes the
 * screenTitle string from UiResources to TitleTextKt.TitleText; any other arity passes a painter
 * for a fixed resource id, a size-40 modifier and the accent colour from ThemeDefaults.LocalColors
 * to L.a. Both branches return C_2.a.
 */
package app.filters.ui;

import Dc.ResultConverter;

import e0.L;

import h0.o_2;

import hc.C_2;

import app.theme.AppColors;
import app.theme.ThemeDefaults;

import ui.UiResources;

import wc.n_2;

import xd.TitleTextKt;

import app.core4.ViewExtensions;

public final class ContentLambda implements n_2 {

    public static final ContentLambda SurfaceContent = new ContentLambda(0);
    public static final ContentLambda ProgressContent = new ContentLambda(1);

    /**
     * Despite its name, arity only selects the branch: 0 for SurfaceContent, any other value for
     * ProgressContent.
     */
    public final int arity;

    public ContentLambda(int i) {
        this.arity = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        o_2 composer = (o_2) obj;
        int intValue = ((Number) obj2).intValue();
        switch (this.arity) {
            case 0:
                // When flags & 3 is 2 (flags 6, for example) and composer.x() is true, only
                // composer.N() runs.
                if ((intValue & 3) == 2 && composer.x()) {
                    composer.N();
                } else {
                    TitleTextKt.TitleText(ViewExtensions.getString(UiResources.screenTitle, composer), null, composer, 0);
                }
                return C_2.a;
            default:
                if ((intValue & 3) == 2 && composer.x()) {
                    composer.N();
                } else {
                    F0.c_2 painterResource = ResultConverter.painterResource(2131231845, composer);
                    t0.q_2 modifier = androidx.compose.foundation.layout.c_2.g(t0.n_2.a, 40);
                    composer.U(94377234);
                    AppColors colors = (AppColors) composer.k(ThemeDefaults.LocalColors);
                    composer.p(false);
                    L.a(painterResource, null, modifier, colors.accentColors.value, composer, 432, 0);
                }
                return C_2.a;
        }
    }
}
