/*
 * Replays one of two composable calls that take a captured object plus integer arguments, as a
 * Composer callback chosen by kind. The three int fields are positional and change role with kind.
 * Kind 0 forwards first and second as arguments and uses third as the changed flags. Every other
 * kind forwards first, uses second as the flags, and passes third after them as a trailing
 * argument.
 */
package app.calendar.widget;

import app.snapshot.MutableItemList;
import app.tray.TrayGroupApproverView;
import core.Unit;
import credentials.CredentialsKt2;
import functions.Function2;
import runtime.Composer;
import runtime.ComposerUtils;

public final class ScopedContent implements Function2 {
    public final int kind;

    public final Object target;

    public final int first;

    public final int second;

    public final int third;

    /**
     * All four ints are positional, so a swapped argument compiles and silently changes which
     * value is treated as flags.
     */
    public ScopedContent(Object target, int first, int second, int third, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The lowest bit is set on third here, e.g. 8 becomes 9, before
                // updateChangedFlags.
                CredentialsKt2.approverGroup((TrayGroupApproverView) this.target, this.first, this.second, composer, ComposerUtils.updateChangedFlags(this.third | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Here second, not third, gets the lowest bit set, and third comes after the
                // flags.
                CredentialsKt2.itemList((MutableItemList) this.target, this.first, composer2, ComposerUtils.updateChangedFlags(this.second | 1), this.third);
                return Unit.INSTANCE;
        }
    }
}
