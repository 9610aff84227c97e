/*
 * Orders pairs by the size value of the SizedItem held in each pair's second slot, and leaves the
 * comparison itself to CommonKt.compareValues.
 */
package app.calendar.widget;

import common.CommonKt;
import core.AnalyticsParam;
import items.SizedItem;

import java.util.Comparator;

public final class ItemSizeComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return CommonKt.compareValues(((SizedItem) ((AnalyticsParam) obj).second).getSize().value, ((SizedItem) ((AnalyticsParam) obj2).second).getSize().value);
    }
}
