/*
 * Holds one initially empty SimpleArrayMap; both branches of the constructor's switch build the
 * same empty map, so type does not change the result.
 */
package com.yandex.pulse.processcpu;

import androidx.collection.SimpleArrayMap;

public final class CpuStatsCache {

    public CpuStatsCache(int type) {
        switch (type) {
            case 1:
                cache = new SimpleArrayMap(0);
                return;
            default:
                cache = new SimpleArrayMap(0);
                return;
        }
    }

    public final SimpleArrayMap cache;
}
