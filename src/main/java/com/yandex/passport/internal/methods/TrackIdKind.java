/*
 * Declares a single named kind, keyed track_id, with the flag set and id 3.
 */
package com.yandex.passport.internal.methods;

import kinds.NamedKind;

public final class TrackIdKind extends NamedKind {
    public static final TrackIdKind TRACK_ID = new TrackIdKind("track_id", true, 3);

    public TrackIdKind(String key, boolean flag, int id) {
        super(key, flag, id);
    }
}
