/*
 * Function1 whose invoke, in every mode, casts its argument to Mc.c_2 and returns it. A null
 * passes through, and any other type throws ClassCastException.
 */
package nd;

import kotlin.jvm.functions.Function1;

public final class j_2 implements Function1 {
    public final int a;

    public j_2(int mode) {
        a = mode;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (a) {
            case 0:
                return (Mc.c_2) obj;
            default:
                return (Mc.c_2) obj;
        }
    }
}
