package app.calendar.ui;

import h0.Composer;

import hc.Unit;

import o2.u_2;

import wc.Function2;

/**
 * Shared preview body; kind 0 draws the first preview lambda and any other kind a 24-unit "live"
 * icon.
 */
public final class PreviewContent implements Function2 {
    public final int kind;

    public static final PreviewContent firstPreview = new PreviewContent(0);
    public static final PreviewContent secondPreview = new PreviewContent(1);

    public PreviewContent(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        // Skips when no input changed and the composer allows it.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
            composer.N();
        } else if (i == 0) {
            z2.d_2.a(z7.i_2.a(u_2.a), 1, 1, PreviewSingletons.firstLambda, composer, 3072, 0);
        } else {
            Ve.c_2.c(new o2.a_2(2131231458), "live", z7.i_2.d(24), 0, null, composer, 48, 24);
        }
        return Unit.a;
    }
}
