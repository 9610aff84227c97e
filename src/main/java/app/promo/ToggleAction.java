/*
 * Action that flips the Boolean held in state and then sets holder.dirty to true; both mode
 * branches do the same. state must hold a non-null Boolean, or the cast or unboxing throws.
 */
package app.promo;

import app.functions.Function0;

import app.runtime.MutableState;

import app.ui.constraints.InlineConstraintSet;

import app.unsigned.Unit;

public final class ToggleAction implements Function0 {
    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                MutableState state = this.state;
                // Reads and then writes in two separate steps, so false becomes true. dirty is set
                // only after the new value has been stored.
                state.setValue(!(Boolean) state.getValue());
                holder.dirty = true;
                return Unit.INSTANCE;

            default:
                MutableState state2 = this.state;
                state2.setValue(!(Boolean) state2.getValue());
                holder.dirty = true;
                return Unit.INSTANCE;
        }
    }

    public final int mode;

    public final MutableState state;
    public final InlineConstraintSet holder;

    public ToggleAction(MutableState state, InlineConstraintSet holder, int mode) {
        this.mode = mode;
        this.state = state;
        this.holder = holder;
    }
}
