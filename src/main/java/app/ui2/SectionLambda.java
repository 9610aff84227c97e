/*
 * Serves two composable bodies from one class, chosen by kind and both fed by the same state
 * holder. Kind 0 reads a Boolean from state, gathers five theme colors and remembers an M.k and a
 * StateSetter bound to the state. It passes these, with a fixed modifier, to
 * androidx.compose.material3.a_2.a. Any other kind reads a List from state and hands it to
 * com.bumptech.glide.d_2.b.
 */
package app.ui2;

import app.calendar.web.StateSetter;
import app.theme.ColorScheme;
import app.theme.ThemeDefaults;
import e0.L0_2;
import e0.e1_2;
import h0.R0_2;
import h0.S_2;
import h0.W_2;
import h0.k;
import h0.o_2;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import t0.q_2;

public final class SectionLambda implements Function2 {
    @Override
    public final Object invoke(Object o , Object n) {
        switch(kind) {
            case 0:
                o_2 composer= (o_2) o;
                // skip when the composer reports nothing changed
                if((((Number)n).intValue()& 3)== 2&& composer.x()) composer.N();
                else {
                    W_2 stateHolder = state;
                    // For kind 0 the state must hold a Boolean: a null value fails the unboxing
                    // with a NullPointerException, and any other type fails the cast.
                    boolean selected= (Boolean) stateHolder.getValue();
                    R0_2 localColors = ThemeDefaults.localColors;
                    composer.U(94377234);
                    ColorScheme scheme1 = (ColorScheme) composer.k(localColors);
                    composer.p(false);
                    long colorLine1 = scheme1.base.secondary;
                    composer.U(94377234);
                    ColorScheme scheme2 = (ColorScheme) composer.k(localColors);
                    composer.p(false);
                    long colorText = scheme2.accent.main;
                    composer.U(94377234);
                    ColorScheme scheme3 = (ColorScheme) composer.k(localColors);
                    composer.p(false);
                    long colorPlaceholder = scheme3.base.secondary;
                    composer.U(94377234);
                    ColorScheme scheme4 = (ColorScheme) composer.k(localColors);
                    composer.p(false);
                    long bg = scheme4.base.background;
                    composer.U(94377234);
                    ColorScheme scheme5 = (ColorScheme) composer.k(localColors);
                    composer.p(false);
                    // L0_2.g receives base.primary, base.background, base.secondary, accent.main
                    // and base.secondary in that order, so base.secondary fills two slots.
                    e1_2 itemColors= L0_2.g(scheme5.base.primary, bg, colorLine1, colorText, colorPlaceholder, composer);
                    q_2 modifier= androidx.compose.foundation.layout.b_2.g(
                            z0.g_2.b(t0.n_2.a, 0.7f), 4, 0f, 2);
                    composer.U(260024760);
                    composer.U(-1689496265);
                    Object rememberedValue1= composer.H();
                    S_2 empty= k.a;
                    // k.a is compared by identity. Only when the slot holds that exact object is a
                    // new M.k built and passed to f0; otherwise the held object is cast and used
                    // as is.
                    if(rememberedValue1 == empty) {
                        rememberedValue1= new M.k();
                        composer.f0(rememberedValue1);
                    }
                    M.k interactionSource= (M.k) rememberedValue1;
                    composer.p(false);
                    composer.p(false);
                    composer.U(-383049671);
                    Object rememberedValue2= composer.H();
                    // Same pattern for the change handler: a StateSetter over stateHolder, with
                    // argument 2, is created only when the slot holds k.a.
                    if(rememberedValue2 == empty) {
                        rememberedValue2= new StateSetter(stateHolder, 2);
                        composer.f0(rememberedValue2);
                    }
                    wc.k onValueChange= (wc.k) rememberedValue2;
                    composer.p(false);
                    androidx.compose.material3.a_2.a(selected, onValueChange, modifier, null , false, itemColors, interactionSource, composer, 432, 24);
                }
                return Unit.INSTANCE;
            default:
                composer= (o_2) o;
                // Kinds other than 0 expect state to hold a List, and the type of its elements is
                // not checked here.
                if((((Number)n).intValue()& 3)== 2&& composer.x()) composer.N();
                else com.bumptech.glide.d_2.b((List) state.getValue(), composer, 0);
                return Unit.INSTANCE;
        }
    }

    /**
     * Any kind other than 0, such as 1 or 5, selects the List branch.
     */
    public SectionLambda(W_2 state, int kind) {
        this.kind= kind;
        this.state= state;
    }

    public final W_2 state;

    public final int kind;
}
