/*
 * Captures eight values at construction and, each time it is invoked with a composer, hands all of
 * them to EvdeBexComponent.render together with that composer.
 */
package app.filters.ui;

import d1.O_2;

import e9.EvdeBexComponent;

import h0.b_2;
import h0.o_2;

import hc.C_2;

import app.ui.compose2.StyledRenderer;

import wc.a_2;
import wc.n_2;

public final class ComponentLambda implements n_2 {
    public final String f$0;
    public final boolean f$1;
    public final O_2 f$2;
    public final long f$3;
    public final StyledRenderer f$4;
    public final a_2 f$5;
    public final int f$6;
    public final int f$7;

    public ComponentLambda(String title, boolean enabled, O_2 contentContainer, long duration, StyledRenderer progress, a_2 onComplete, int flags, int index) {
        this.f$0 = title;
        this.f$1 = enabled;
        this.f$2 = contentContainer;
        this.f$3 = duration;
        this.f$4 = progress;
        this.f$5 = onComplete;
        this.f$6 = flags;
        this.f$7 = index;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        o_2 composer2 = (o_2) composer;
        ((Number) flags).intValue();
        // The stored f$6 has its lowest bit set before going through b_2.B, so the value passed on
        // comes from f$6 and not from the flags argument; f$7 goes through unchanged.
        EvdeBexComponent.render(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, composer2, b_2.B(this.f$6 | 1), this.f$7);
        return C_2.a;
    }
}
