/*
 * Renders the log entry at index f$1 of its source's logs through LogItemRenderer.render, casting
 * the source to AppLogViewModel first.
 */
package app.filters.ui;

import h0.o_2;

import hc.C_2;

import app.debugmenu.AppLogViewModel;

import listitems.LogItem;

import u5.LogItemRenderer;

import wc.n_2;

public final class TabLambda implements n_2 {
    public final TabSource f$0;
    public final int f$1;

    public TabLambda(TabSource source, int index) {
        this.f$0 = source;
        this.f$1 = index;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        o_2 composer2 = (o_2) composer;
        if ((((Number) flags).intValue() & 3) == 2 && composer2.x()) {
            composer2.N();
        } else {
            // The source must actually be an AppLogViewModel, and f$1 must index an existing entry
            // in logs.
            LogItemRenderer.render((LogItem) ((AppLogViewModel) this.f$0).logs.get(this.f$1), composer2, 0);
        }
        return C_2.a;
    }
}
