/*
 * Wraps an ArrayList of items, held by reference in one final field.
 */
package items;

import java.util.ArrayList;

public final class ItemList {

    public final ArrayList items;

    public ItemList(ArrayList items) {
        this.items = items;
    }
}
