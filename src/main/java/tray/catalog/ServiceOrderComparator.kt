/*
 * Sorts tray service entries so that those with a link target come before those without. Within
 * each group, entries sort by descending order, so order 5 precedes order 1.
 */
package tray.catalog

import app.announcements.data.TrayServiceEntry
import java.util.Comparator

object ServiceOrderComparator : Comparator<TrayServiceEntry> {
    override fun compare(a: TrayServiceEntry, b: TrayServiceEntry): Int {
        return when {
            a.linkTarget == null && b.linkTarget != null -> 1   // a после b
            a.linkTarget != null && b.linkTarget == null -> -1  // a до b
            else -> b.order.compareTo(a.order)        // по убыванию order
        }
    }
}
