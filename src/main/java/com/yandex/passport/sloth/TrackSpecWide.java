/*
 * A shared INSTANCE passes 10 and 3 unchanged to TrackSpec's constructor.
 */
package com.yandex.passport.sloth;

import specs.TrackSpec;

public final class TrackSpecWide extends TrackSpec {

    public static final TrackSpecWide INSTANCE = new TrackSpecWide(10, 3);

    public TrackSpecWide(int first, int second) {
        super(first, second);
    }
}
