/*
 * Saved call state for DeleteChallengeController.loadAuthorizationUrl. On resumption it calls
 * loadAuthorizationUrl with null and itself, then turns the string result into a CommonUrl.
 */
package com.yandex.passport.internal.ui.challenge.delete;

import com.yandex.passport.common.url.CommonUrl;

public final class DeleteForeverUrlContinuation extends nc.c_2 {

    public Object result;

    public int label;

    public final DeleteChallengeController owner;

    public DeleteForeverUrlContinuation(DeleteChallengeController deleteChallengeController, nc.c_2 continuation) {
        super(continuation);
        this.owner = deleteChallengeController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CommonUrl url;
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object objLoadAuthorizationUrl = owner.loadAuthorizationUrl(null, this);
        // A suspension marker must go back to the caller unchanged; wrapping it would end the
        // suspension too early.
        if (objLoadAuthorizationUrl == mc.a_2.COROUTINE_SUSPENDED) {
            return objLoadAuthorizationUrl;
        }
        // Any result that is not the marker is cast to String, so a value of another type throws
        // ClassCastException here.
        String str = (String) objLoadAuthorizationUrl;
        // A null url stays null instead of becoming an empty CommonUrl.
        if (str != null) {
            url = new CommonUrl(str);
        } else {
            url = null;
        }
        return url;
    }
}
