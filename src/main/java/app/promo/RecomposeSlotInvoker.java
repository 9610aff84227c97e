/*
 * Runs PromoToggleSection again with a stored CountdownViewModel and Timer2, passing flags ORed
 * with 1 through updateChangedFlags; both mode branches make the same call.
 */
package app.promo;

import app.functions.Function2;

import app.runtime.Composer;
import app.runtime.ComposerUtils;

import app.unsigned.Unit;

public final class RecomposeSlotInvoker implements Function2 {

    public final int mode;

    public final CountdownViewModel content;

    public final Timer2 action;

    public final int flags;

    /**
     * mode is the last constructor argument although it is stored first.
     */
    public RecomposeSlotInvoker(CountdownViewModel content, Timer2 action, int flags, int mode) {
        this.mode = mode;
        this.content = content;
        this.action = action;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        int i = this.mode;
        Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        switch (i) {
            case 0:
                // flags 2 becomes 3 and flags 3 stays 3 before updateChangedFlags runs.
                int updatedFlags = ComposerUtils.updateChangedFlags(flags | 1);
                PromoCardKt.PromoToggleSection(this.content, this.action, composer, updatedFlags);
                break;
            default:
                int updatedFlags2 = ComposerUtils.updateChangedFlags(flags | 1);
                PromoCardKt.PromoToggleSection(this.content, this.action, composer, updatedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
