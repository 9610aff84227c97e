/*
 * Declares one named kind, keyed track_payload, with the flag set but id 1, unlike the other track
 * kinds, which use 3.
 */
package com.yandex.passport.internal.methods;

import kinds.NamedKind;

public final class TrackPayloadKind extends NamedKind {
    public static final TrackPayloadKind TRACK_PAYLOAD = new TrackPayloadKind("track_payload", true, 1);

    public TrackPayloadKind(String key, boolean flag, int id) {
        super(key, flag, id);
    }
}
