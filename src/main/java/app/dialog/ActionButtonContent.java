/*
 * Wraps a label and a click callback in a two-argument function that takes a composer and an int,
 * with four variants chosen by kind. Each variant either only calls composer.N(), or wraps the
 * label in a WifiSectionContent and passes it with onClick to L0_2.f. The variants differ only in
 * the integer key passed to p0.c_2.e and in the second WifiSectionContent argument, which runs
 * from 2 to 5.
 */
package app.dialog;

import e0.L0_2;

import h0.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui.compose.WifiSectionContent;

public final class ActionButtonContent implements Function2 {
    /**
     * Selects the variant: 0, 1 and 2 give WifiSectionContent arguments 2, 3 and 4, and any other
     * value takes the default branch with 5.
     */
    public final int kind;
    public final Function0 onClick;
    public final String label;

    public ActionButtonContent(int i, String str, Function0 function0) {
        this.kind = i;
        this.onClick = function0;
        this.label = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        o_2 composer = (o_2) obj;
        p0.b_2 buttonContent;
        switch (this.kind) {
            case 0:
                // The low two bits of the second argument pick the path. With 6, 6 & 3 = 2, so if
                // composer.x() is also true, only composer.N() runs and no content is built. With
                // 7, 7 & 3 = 3, so the content is always built.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.N();
                } else {
                    Function0 closure = this.onClick;
                    // Cases 1 to 3 repeat this path, changing only the key and the
                    // WifiSectionContent argument, so a change here must be copied into all four
                    // branches.
                    buttonContent = p0.c_2.e(-1269275173, composer, new WifiSectionContent(this.label, 2));
                    L0_2.f(closure, null, false, null, null, null, null, null, null, buttonContent, composer, 805306368);
                }
                return Unit.INSTANCE;
            case 1:
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.N();
                } else {
                    Function0 closure2 = this.onClick;
                    buttonContent = p0.c_2.e(2016565997, composer, new WifiSectionContent(this.label, 3));
                    L0_2.f(closure2, null, false, null, null, null, null, null, null, buttonContent, composer, 805306368);
                }
                return Unit.INSTANCE;
            case 2:
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.N();
                } else {
                    Function0 closure3 = this.onClick;
                    buttonContent = p0.c_2.e(-466584066, composer, new WifiSectionContent(this.label, 4));
                    L0_2.f(closure3, null, false, null, null, null, null, null, null, buttonContent, composer, 805306368);
                }
                return Unit.INSTANCE;
            default:
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.N();
                } else {
                    Function0 closure4 = this.onClick;
                    buttonContent = p0.c_2.e(-1252581956, composer, new WifiSectionContent(this.label, 5));
                    L0_2.f(closure4, null, false, null, null, null, null, null, null, buttonContent, composer, 805306368);
                }
                return Unit.INSTANCE;
        }
    }
}
