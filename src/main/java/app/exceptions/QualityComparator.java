/*
 * Comparator whose order depends on mode: mode 0 compares charsets by their names, and every other
 * mode compares the Float b values of AnalyticsParam entries in reverse.
 */
package app.exceptions;

import app.unsigned.AnalyticsParam;
import app.util2.AppUtils;
import comparison.ComparisonUtils;
import java.nio.charset.Charset;
import java.util.Comparator;

public final class QualityComparator implements Comparator {
    public final int mode;

    public QualityComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                return ComparisonUtils.compareValues(AppUtils.charsetName((Charset) obj), AppUtils.charsetName((Charset) obj2));
            default:
                // The operands are swapped so higher values come first: with b values 0.9 and 0.5,
                // the 0.9 entry sorts ahead.
                return ComparisonUtils.compareValues((Float) ((AnalyticsParam) obj2).b, (Float) ((AnalyticsParam) obj).b);
        }
    }
}
