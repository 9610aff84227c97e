/*
 * Declares a single named kind, keyed qr_link, built with the flag set and id 3.
 */
package com.yandex.passport.internal.methods;

import kinds.NamedKind;

public final class QrLinkKind extends NamedKind {
    public static final QrLinkKind QR_LINK = new QrLinkKind("qr_link", true, 3);

    public QrLinkKind(String key, boolean flag, int id) {
        super(key, flag, id);
    }
}
