/*
 * Adapts a stored Function0 into a call with the (Composer, changed int) shape of Function2. The
 * kind value picks one of four effect functions: 0 calls reportEffect, 1 calls callbackEffect, 2
 * calls onStartEffect, and any other value calls onStopEffect. Every branch passes the same
 * callback, the composer and the stored flags with bit 1 forced on, run through b_2.B.
 */
package app.setup2;

import app.screen.state.ComposeLifecycleKt;

import effects.CallbackEffects;

import h0.Composer;
import h0.b_2;

import app.unsigned.Unit;

import wc.Function0;
import wc.Function2;

public final class PlaybackAction implements Function2 {
    /**
     * Bits forwarded to the chosen effect; bit 1 is set on them at every call before b_2.B sees
     * them.
     */
    public final int flags;
    public final Function0 callback;
    public final int kind;

    public PlaybackAction(int flags, int kind, Function0 callback) {
        this.kind = kind;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        int kind = this.kind;
        Composer composer = (Composer) composerValue;
        Integer integer = (Integer) changedValue;
        // Any kind outside 0 to 2 falls to the onStopEffect branch, so both 3 and -1 end up there.
        switch (kind) {
            case 0:
                {
                    // getClass here and intValue in the other branches throw if changedValue is
                    // null; the integer is otherwise not used.
                    integer.getClass();
                    int updatedFlags = b_2.B(this.flags | 1);
                    AppMetricaReporter.reportEffect(this.callback, composer, updatedFlags);
                    return Unit.a;
                }
            case 1:
                {
                    integer.intValue();
                    int updatedFlags = b_2.B(this.flags | 1);
                    CallbackEffects.callbackEffect(this.callback, composer, updatedFlags);
                    return Unit.a;
                }
            case 2:
                {
                    integer.intValue();
                    int updatedFlags = b_2.B(this.flags | 1);
                    ComposeLifecycleKt.onStartEffect(this.callback, composer, updatedFlags);
                    return Unit.a;
                }
            default:
                {
                    integer.intValue();
                    int updatedFlags = b_2.B(this.flags | 1);
                    ComposeLifecycleKt.onStopEffect(this.callback, composer, updatedFlags);
                    return Unit.a;
                }
        }
    }
}
