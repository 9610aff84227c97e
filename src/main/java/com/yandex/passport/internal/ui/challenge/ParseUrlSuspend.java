/*
 * Continuation for ChallengeHelper.requestUrl that also turns the String it answers with into a
 * Url.
 */
package com.yandex.passport.internal.ui.challenge;

import com.yandex.passport.common.url.Url;

public final class ParseUrlSuspend extends nc.c_2 {
    public Object result;
    public int label;
    public final ChallengeHelper owner;

    public ParseUrlSuspend(ChallengeHelper owner, nc.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;

        final Object var10000 = this.owner.requestUrl(null, null, this);
        // The COROUTINE_SUSPENDED marker is passed up unchanged, so the caller suspends too
        // instead of casting the marker to String.
        if (var10000 == mc.a_2.COROUTINE_SUSPENDED) {
            return var10000;
        }
        String url = (String) var10000;
        // A null string stays null; any other string s becomes new Url(s).
        return url != null ? new Url(url) : null;
    }
}
