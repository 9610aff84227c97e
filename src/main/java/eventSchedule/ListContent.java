/*
 * Renders a list through ViewFactory.SectionList as a Function2, passing the items, the composer
 * and position with bit 1 forced on through b_2.B. Both switch branches make the identical call,
 * so kind does not change what is drawn.
 */
package eventSchedule;

import app.ui.callbacks.ViewFactory;

import h0.Composer;
import h0.b_2;

import app.unsigned.Unit;

import java.util.ArrayList;

import wc.Function2;

public final class ListContent implements Function2 {
    public final ArrayList items;
    public final int kind;
    public final int position;

    public ListContent(ArrayList items, int position, int kind) {
        this.kind = kind;
        this.items = items;
        this.position = position;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        int kind = this.kind;
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).getClass();
        switch (kind) {
            case 0:
                {
                    int updatedFlags = b_2.B(this.position | 1);
                    ViewFactory.SectionList(this.items, composer, updatedFlags);
                    return Unit.a;
                }
            default:
                {
                    int updatedFlags = b_2.B(this.position | 1);
                    ViewFactory.SectionList(this.items, composer, updatedFlags);
                    return Unit.a;
                }
        }
    }
}
