/*
 * A shared INSTANCE passes 22 and 3 unchanged to TrackSpec's constructor.
 */
package com.yandex.passport.sloth;

import specs.TrackSpec;

public final class TrackSpecCompact extends TrackSpec {

    public static final TrackSpecCompact INSTANCE = new TrackSpecCompact(22, 3);

    public TrackSpecCompact(int first, int second) {
        super(first, second);
    }
}
