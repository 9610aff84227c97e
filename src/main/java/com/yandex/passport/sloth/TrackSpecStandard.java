/*
 * A shared INSTANCE passes 13 and 3 unchanged to TrackSpec's constructor.
 */
package com.yandex.passport.sloth;

import specs.TrackSpec;

public final class TrackSpecStandard extends TrackSpec {

    public static final TrackSpecStandard INSTANCE = new TrackSpecStandard(13, 3);

    public TrackSpecStandard(int first, int second) {
        super(first, second);
    }
}
