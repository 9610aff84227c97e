package app.dialog;

import h0.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable body that emits nothing, only skipping when recomposition allows it.
 */
public final class EmptyContentFunction implements Function2 {
    public static final EmptyContentFunction INSTANCE = new EmptyContentFunction();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        o_2 composer = (o_2) obj;
        // Low two bits equal to 2 mean the parameters are unchanged; skip when the composer also
        // allows skipping.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
            composer.N();
        }
        return Unit.INSTANCE;
    }
}
