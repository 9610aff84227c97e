package com.yandex.pulse.processcpu;

import E.X_2;

public final class CpuStatsCache {

    /**
     * Both type values create an empty map.
     */
    public CpuStatsCache(int type) {
        switch (type) {
            case 1:
                cache = new X_2(0);
                return;
            default:
                cache = new X_2(0);
                return;
        }
    }

    public final X_2 cache;
}
