/*
 * Keeps twelve UiResources string references in a fixed order, handed as an array to o_2.c0.
 * getItem wraps the reference at a position as a LazyItem through AppHelpers.toLazyWrapper.
 */
package app.main;

import ic.o_2;

import app.text.StringResourceRef;
import app.ui.compose2.LazyItem;
import app.ui.helpers.AppHelpers;
import ui.UiResources;

import java.util.List;

public final class ItemIndex {
    public final List items = o_2.c0(new StringResourceRef[]{
            UiResources.stringRef17,
            UiResources.stringRef18,
            UiResources.stringRef19,
            UiResources.stringRef20,
            UiResources.stringRef21,
            UiResources.stringRef22,
            UiResources.stringRef23,
            UiResources.stringRef24,
            UiResources.stringRef25,
            UiResources.stringRef26,
            UiResources.stringRef27,
            UiResources.stringRef28
    });

    /**
     * The index must lie within items; an out-of-range value fails in List.get with
     * IndexOutOfBoundsException.
     */
    public final LazyItem getItem(int index) {
        return AppHelpers.toLazyWrapper(
                (StringResourceRef) this.items.get(index)
        );
    }
}
