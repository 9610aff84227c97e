/*
 * A shared INSTANCE passes 9 and 3 unchanged to TrackSpec's constructor.
 */
package com.yandex.passport.sloth;

import specs.TrackSpec;

public final class TrackSpecNarrow extends TrackSpec {

    public static final TrackSpecNarrow INSTANCE = new TrackSpecNarrow(9, 3);

    public TrackSpecNarrow(int first, int second) {
        super(first, second);
    }
}
