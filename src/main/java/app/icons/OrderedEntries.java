/*
 * Holds one raw LinkedHashMap, so iteration follows the insertion order of entries.
 */
package app.icons;

import java.util.LinkedHashMap;

public final class OrderedEntries {
    public final LinkedHashMap entries = new LinkedHashMap();
}
