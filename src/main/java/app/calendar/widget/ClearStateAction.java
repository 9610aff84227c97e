/*
 * Two zero-argument actions share this class, and the kind fixed at construction picks one. Kind 0
 * clears a TrayViewModel's pendingFeature, any other kind clears its pendingDialog, and both
 * return Unit.
 */
package app.calendar.widget;

import app.banner.TrayViewModel;
import core.Unit;
import functions.Function0;

public final class ClearStateAction implements Function0 {
    public final int kind;

    public final GetGapByIdContinuation target;

    public ClearStateAction(GetGapByIdContinuation getGapByIdContinuation, int kind) {
        this.kind = kind;
        this.target = getGapByIdContinuation;
    }

    @Override // functions.Function0
    public final Object invoke() {
        // Both branches cast target to TrayViewModel, so the object passed in must actually be
        // one, or invoke throws ClassCastException.
        switch (this.kind) {
            case 0:
                TrayViewModel trayViewModel = (TrayViewModel) this.target;
                trayViewModel.pendingFeature.setValue(null);
                return Unit.INSTANCE;
            default:
                ((TrayViewModel) this.target).pendingDialog.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
