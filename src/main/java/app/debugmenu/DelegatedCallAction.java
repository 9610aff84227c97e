/*
 * Holds a view model, a string and a kind, and on invoke passes the string to the view model's
 * copyToClipboard, returning Unit.
 */
package app.debugmenu;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Copies the argument to the clipboard through AccountInfoViewModel; every kind
// does the same.
public final class DelegatedCallAction implements Function0<Unit> {

    public final AccountInfoViewModel owner;
    public final String argument;
    /**
     * kind only selects a switch branch.
     */
    public final int kind;

    public DelegatedCallAction(AccountInfoViewModel owner, String argument, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Unit invoke() {
        int k = this.kind;
        // Case 0 and the default run the same code, so any kind, for example 0 or 5, copies the
        // same argument.
        switch (k) {
            case 0: {
                String arg = this.argument;
                AccountInfoViewModel vm = this.owner;
                vm.copyToClipboard(arg);
                Unit unit = Unit.INSTANCE;
                return unit;
            }
            default: {
                String arg = this.argument;
                AccountInfoViewModel vm = this.owner;
                vm.copyToClipboard(arg);
                Unit unit = Unit.INSTANCE;
                return unit;
            }
        }
    }
}
