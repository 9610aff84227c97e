/*
 * Assembles an h0_2 from loosely typed fields set beforehand. build casts each field to its
 * expected type, makes an e0_2 block only when uri is set, and fills in defaults for a missing
 * title and theme. backendRequests, accountInfo and factory must be set, since a null in any of
 * them throws NullPointerException during build.
 */
package com.yandex.passport.sloth.dependencies;

import Q8.K_2;

import android.net.Uri;

import com.yandex.passport.internal.network.backend.requests.ResponseTransformer;

import java.util.List;

import m6.Z_2;
import m6.b0_2;
import m6.c0_2;
import m6.d0_2;
import m6.e0_2;
import m6.f0_2;
import m6.h0_2;
import m6.j0_2;

public final class SlothDependenciesBuilder {
    public Object accountInfo;
    public Object backendRequests;
    public Object factory;
    public Object footer;
    public Object icon;
    public Object items;
    public Object subtitle;
    public Object theme;
    public Object title;
    public Object uri;
    public Object uriLabel;

    public h0_2 build() {
        e0_2 uriBlock;
        ((ResponseTransformer) this.backendRequests).getClass();
        Uri uri = (Uri) this.uri;
        // Without a uri no e0_2 is made and null is passed on, so uriLabel, items, subtitle and
        // icon are then ignored.
        if (uri != null) {
            String str = (String) this.uriLabel;
            ((ResponseTransformer) this.backendRequests).getClass();
            uriBlock = new e0_2(uri, str, null, (List) this.items, (String) this.subtitle, (K_2) this.icon);
        } else {
            uriBlock = null;
        }
        // reads the static holder so that the class is initialized
        Object companion = h0_2.h;
        String str2 = (String) this.title;
        // A null title is replaced by an empty string.
        String titleText = str2 == null ? "" : str2;
        Z_2 account = (Z_2) this.accountInfo;
        // Stops with NullPointerException when accountInfo is null, before b0_2 is constructed.
        account.getClass();
        b0_2 accountBlock = new b0_2(account);
        d0_2 content = ((c0_2) this.factory).a();
        j0_2 themeValue = (j0_2) this.theme;
        // A null theme falls back to j0_2.I, so h0_2 always receives a theme.
        if (themeValue == null) {
            themeValue = j0_2.I;
        }
        j0_2 menuTheme = themeValue;
        // footer is passed through as is and may be null.
        f0_2 footerBlock = (f0_2) this.footer;
        return new h0_2(titleText, accountBlock, uriBlock, content, menuTheme, footerBlock);
    }
}
