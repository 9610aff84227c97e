/*
 * Adapts two composable calls to a two-argument function: mode 0 draws a tab item through
 * ContextChecks.tabItem, any other mode a text button through ErrorUtils.textButton. The first
 * argument is the composer; the fields carry the call's other arguments.
 */
package app.home;

import O.f0_2;

import androidx.compose.foundation.layout.LayoutWeightElement;

import app.navigation.HomeTab;

import app.controls.ErrorUtils;

import h0.b_2;

import h0.o_2;

import kotlin.Unit;

import app.tabs.ContextChecks;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

public final class ComposableInvoker implements Function2 {

    public final int mode;
    /**
     * content and weight are typed per mode: f0_2 and HomeTab for the tab, String and
     * LayoutWeightElement for the button; a mismatch throws ClassCastException.
     */
    public final Object content;
    public final boolean enabled;
    public final Object weight;
    public final Function0 contentState;
    public final int changedBits;

    public ComposableInvoker(Object content, boolean enabled, Object weight, Function0 contentState, int changedBits, int mode) {
        this.mode = mode;
        this.content = content;
        this.enabled = enabled;
        this.weight = weight;
        this.contentState = contentState;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.mode) {
            case 0:
                o_2 composer = (o_2) p0;
                ((Integer) p1).intValue();
                // The flags come from changedBits with bit 0 forced on, so 6 becomes 7 before
                // b_2.B.
                int flags = b_2.B(this.changedBits | 1);
                ContextChecks.tabItem((f0_2) this.content, this.enabled, (HomeTab) this.weight, this.contentState, composer, flags);
                return Unit.INSTANCE;
            default:
                o_2 composer2 = (o_2) p0;
                ((Integer) p1).getClass();
                int flags2 = b_2.B(this.changedBits | 1);
                LayoutWeightElement weightElement = (LayoutWeightElement) this.weight;
                Function0 state = this.contentState;
                ErrorUtils.textButton((String) this.content, this.enabled, weightElement, state, composer2, flags2);
                return Unit.INSTANCE;
        }
    }
}
