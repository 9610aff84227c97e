/*
 * Picks one curve list on first use and caches it. The primary supplier's list is used if it
 * passes the ordering check; otherwise the fallback's list is used without any check.
 */
package com.yandex.pulse.mvi;

import callback.ValueSupplier;
import curve.CurvePoint;

import java.util.List;

public final class SortedListCache implements ValueSupplier {
    public final ValueSupplier primary;
    public final ValueSupplier fallback;
    public final Object lock = new Object();
    /**
     * Volatile, so the unlocked read in get() sees a list fully published by the locked branch.
     */
    public volatile List cached;

    public SortedListCache(ValueSupplier primary, ValueSupplier fallback) {
        this.primary = primary;
        this.fallback = fallback;
    }

    @Override
    public final Object get() {
        Object result = cached;
        // The second read under the lock keeps two racing callers from computing and storing the
        // list twice.
        if (result == null) {
            synchronized (lock) {
                result = cached;
                if (result == null) {
                    result = primary.get();

                    // The primary curve is used only if it is non-empty, strictly increasing in time
                    // and non-increasing in score.
                    boolean sorted;
                    l1:
                    {
                        List<CurvePoint> list;
                        // The primary supplier must return a non-null List. For example,
                        // (0,100),(50,95) passes, while (0,100),(0,90) fails on the repeated time
                        // and (0,80),(50,90) fails on the rising score.
                        if (!((List)result).isEmpty()) {
                            list = (List<CurvePoint>) result;

                            for (int i = 1; i < list.size(); ++i) {
                                CurvePoint first = list.get(i - 1);
                                CurvePoint second = list.get(i);
                                if (first.time >= second.time || first.score < second.score) {
                                    sorted = false;
                                    break l1;
                                }
                            }

                            sorted = true;
                        } else {
                            sorted = false;
                        }
                    }

                    if (!sorted) {
                        result = fallback.get();
                    }

                    // If the fallback returns null, nothing is cached and the next call repeats
                    // the whole choice.
                    cached = (List) result;
                }
            }
        }

        return result;
    }
}
