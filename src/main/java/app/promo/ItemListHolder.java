/*
 * Wraps one ArrayList by reference without copying it, so later changes to that list show through.
 */
package app.promo;

import java.util.ArrayList;

public final class ItemListHolder {

    public final ArrayList items;

    public ItemListHolder(ArrayList items) {
        super();
        this.items = items;
    }

}
