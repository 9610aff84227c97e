/*
 * Declares one named kind, keyed track_from_magic, built with the flag set and id 3.
 */
package com.yandex.passport.internal.methods;

import kinds.NamedKind;

public final class TrackFromMagicKind extends NamedKind {
    public static final TrackFromMagicKind TRACK_FROM_MAGIC = new TrackFromMagicKind("track_from_magic", true, 3);

    public TrackFromMagicKind(String key, boolean flag, int id) {
        super(key, flag, id);
    }
}
