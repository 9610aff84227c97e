/*
 * A shared INSTANCE passes 23 and 3 unchanged to TrackSpec's constructor.
 */
package com.yandex.passport.sloth;

import specs.TrackSpec;

public final class TrackSpecLarge extends TrackSpec {

    public static final TrackSpecLarge INSTANCE = new TrackSpecLarge(23, 3);

    public TrackSpecLarge(int first, int second) {
        super(first, second);
    }
}
