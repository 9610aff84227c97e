/*
 * Declares one named kind, keyed track_from_magic_state, with the flag set and id 3.
 * AuthByQrLinkMethod keys its request parcelable with it.
 */
package com.yandex.passport.internal.methods;

import kinds.NamedKind;

public final class TrackFromMagicStateKind extends NamedKind {
    public static final TrackFromMagicStateKind TRACK_FROM_MAGIC_STATE = new TrackFromMagicStateKind("track_from_magic_state", true, 3);

    public TrackFromMagicStateKind(String key, boolean flag, int id) {
        super(key, flag, id);
    }
}
