/*
 * Groups several zero-argument actions over one captured MutableState, with kind chosen at
 * construction. Kinds 0 and 2 flip a Boolean state. Kind 1 reads the state as a
 * TraySheetDelegationView and fires its mainPerson click handler. Kind 3 and any other value set
 * the state to false.
 */
package app.calendar.widget;

import app.tray.TraySheetDelegationView;
import core.Unit;
import functions.Function0;
import runtime.MutableState;

public final class ToggleAction implements Function0 {
    public final int kind;

    public final MutableState state;

    public ToggleAction(MutableState mutableState, int kind) {
        this.kind = kind;
        this.state = mutableState;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MutableState state = this.state;
                // The value is cast to Boolean and unboxed, so a state that holds null or a
                // non-Boolean throws instead of toggling.
                state.setValue(!((Boolean) state.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 1:
                ((TraySheetDelegationView) this.state.getValue()).mainPerson.onClick.invoke();
                return Unit.INSTANCE;
            case 2:
                MutableState state2 = this.state;
                state2.setValue(!((Boolean) state2.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 3:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
