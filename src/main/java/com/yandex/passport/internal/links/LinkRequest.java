/*
 * Base for link requests, holding a type code, a URI, an account and a string payload that
 * subclasses set once through this constructor.
 */
package com.yandex.passport.internal.links;

import android.net.Uri;

import com.yandex.passport.internal.account.ParcelableAccount;

public abstract class LinkRequest {

    public final Uri uri;

    public final ParcelableAccount account;

    public final int type;

    public final String payload;

    public LinkRequest(int type, Uri uri, ParcelableAccount account, String payload) {
        this.uri = uri;
        this.account = account;
        this.type = type;
        this.payload = payload;
    }
}
