package com.yandex.passport.internal.link_auth;

import java.io.IOException;

/**
 * An IOException, so callers handling I/O failures also catch link-auth failures. The type code is
 * kept for branching.
 */
public final class LinkAuthException extends IOException {

    public final int type;

    public LinkAuthException(int type) {
        // the message is derived from the type
        super(android.support.v4.media.c_2.w(type));
        this.type = type;
    }
}
