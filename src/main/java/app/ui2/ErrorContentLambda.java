/*
 * Captures an error payload, two flags and a change mask, then on invoke forwards them with the
 * composer to EntryPoints.render and returns Unit.
 */
package app.ui2;

import components.EntryPoints;
import h0.o_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ErrorContentLambda implements Function2 {
    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // $changed | 1 sets the lowest bit before h0.b_2.B receives it, so 4 becomes 5 while 5
        // stays 5.
        EntryPoints.render(error, visible, enabled, (o_2) composer, h0.b_2.B($changed | 1));
        return Unit.INSTANCE;
    }

    public ErrorContentLambda(ErrorPayload error, boolean visible, boolean enabled, int $changed) {
        this.error= error;
        this.visible= visible;
        this.enabled= enabled;
        this.$changed= $changed;
    }

    public final ErrorPayload error;

    public final boolean visible;

    public final boolean enabled;

    public final int $changed;
}
