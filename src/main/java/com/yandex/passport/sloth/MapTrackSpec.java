/*
 * Passes a map and an int straight to TrackSpec's constructor.
 */
package com.yandex.passport.sloth;

import java.util.Map;

import specs.TrackSpec;

public final class MapTrackSpec extends TrackSpec {

    public MapTrackSpec(Map map, int second) {
        super(map, second);
    }
}
