/*
 * A content function that draws nothing. It only lets the composer skip to the group end when the
 * low two bits of the second argument equal 2 (for example 2 or 6) and the composer is skipping.
 */
package app.dialog;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyContentFunction implements Function2 {
    public static final EmptyContentFunction INSTANCE = new EmptyContentFunction();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
