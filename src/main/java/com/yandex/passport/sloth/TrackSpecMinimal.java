/*
 * A shared INSTANCE passes 3 and 3 unchanged to TrackSpec's constructor.
 */
package com.yandex.passport.sloth;

import specs.TrackSpec;

public final class TrackSpecMinimal extends TrackSpec {

    public static final TrackSpecMinimal INSTANCE = new TrackSpecMinimal(3, 3);

    public TrackSpecMinimal(int first, int second) {
        super(first, second);
    }
}
