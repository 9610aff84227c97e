/*
 * Runs ItemList again for a stored ItemListHolder, passing index ORed with 1 through
 * updateChangedFlags; both switch branches make the same call.
 */
package app.promo;

import app.functions.Function2;

import app.itemlist.ItemListKt;

import app.runtime.Composer;
import app.runtime.ComposerUtils;

import app.unsigned.Unit;

public final class ListSlotInvoker implements Function2 {

    public final int mode;
    public final ItemListHolder content;
    public final int index;

    public ListSlotInvoker(ItemListHolder content, int index, int mode) {
        super();
        this.mode = mode;
        this.content = content;
        this.index = index;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        int i = this.mode;
        Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        switch (i) {
            case 0:
                // ORing 1 sets the lowest bit, so index 4 becomes 5 while index 5 stays 5 before
                // updateChangedFlags runs.
                int updatedFlags = ComposerUtils.updateChangedFlags(index | 1);
                ItemListKt.ItemList(this.content, composer, updatedFlags);
                break;
            default:
                int updatedFlags2 = ComposerUtils.updateChangedFlags(index | 1);
                ItemListKt.ItemList(this.content, composer, updatedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
