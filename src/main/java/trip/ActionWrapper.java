/*
 * Acts as a no-argument callback that, by kind, either returns AppUtils.asList applied to the
 * stored int and a Function0, or passes that int to a B_2 callback and returns Unit.
 */
package trip;

import app.support.AppUtils;

import lang.Function;
import lang.Unit;

import io.ktor.utils.io.B_2;

import kotlin.jvm.functions.Function0;

public final class ActionWrapper implements Function0 {
    // selects which of the two wrapped calls invoke() makes
    public final int kind;
    public final Function action;
    public final int argument;

    public ActionWrapper(int i, Function0 function) {
        this.kind = 0;
        this.argument = i;
        this.action = function;
    }

    public ActionWrapper(B_2 callback, int i) {
        this.kind = 1;
        this.action = callback;
        this.argument = i;
    }

    @Override
    public final Object invoke() {
        // Only the constructors set kind, to 0 or 1, so the default branch serves kind 1, and each
        // cast relies on that pairing of kind and action type.
        switch (this.kind) {
            case 0:
                return AppUtils.asList(this.argument, (Function0) this.action);
            default:
                ((B_2) this.action).invoke(Integer.valueOf(this.argument));
                // This Unit is lang.Unit, so kind 1 returns that singleton rather than any value
                // from the callback.
                return Unit.INSTANCE;
        }
    }
}
