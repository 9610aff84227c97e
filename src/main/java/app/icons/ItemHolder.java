/*
 * Holds one raw-typed ArrayList that starts empty and is never reassigned.
 */
package app.icons;

import java.util.ArrayList;

public final class ItemHolder {
    public final ArrayList items = new ArrayList();
}
