/*
 * Two-argument callback that renders one of two balance views for a captured VelroZo state. The
 * int kind fixed at construction picks the view: 0 goes to BalanceBadge, and any other value goes
 * to AnalyticsParams.BalanceSection. The first argument must be a UiComposer. The second is only
 * unboxed, so null throws NullPointerException. Both branches return Unit.INSTANCE.
 */
package app.ui.compose;

import velrozo.dto.VelroZo;

import functions.Function2;

import app.unsigned.Unit;

import runtime.ChangeFlags;
import runtime.UiComposer;

import app.session.AnalyticsParams;

public final class ActionLambda implements Function2 {
    public final int kind;
    public final VelroZo state;
    public final int changedBits;

    public ActionLambda(VelroZo state, int changedBits, int kind) {
        this.kind = kind;
        this.state = state;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        UiComposer composer = (UiComposer) p1;
        ((Integer) p2).intValue();
        switch (kind) {
            case 0:
                {
                    // Bit 0 is ORed in before ChangeFlags.update, so captured bits 4 become 5.
                    int changed = ChangeFlags.update(this.changedBits | 1);
                    balanceui.BalanceViews.BalanceBadge(this.state, composer, changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int changed = ChangeFlags.update(this.changedBits | 1);
                    AnalyticsParams.BalanceSection(this.state, composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }
}
