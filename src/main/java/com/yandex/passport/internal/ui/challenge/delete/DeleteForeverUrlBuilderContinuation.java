/*
 * Saved call state for DeleteForeverUrlRepository.fetchFinalUrl. On resumption it calls
 * fetchFinalUrl with null, null and itself, then wraps what comes back.
 */
package com.yandex.passport.internal.ui.challenge.delete;

import com.yandex.passport.common.url.CommonUrl;

public final class DeleteForeverUrlBuilderContinuation extends nc.c_2 {

    public Object result;

    public int label;

    public final DeleteForeverUrlRepository owner;

    public DeleteForeverUrlBuilderContinuation(DeleteForeverUrlRepository deleteForeverUrlRepository, nc.c_2 continuation) {
        super(continuation);
        this.owner = deleteForeverUrlRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object objFetchFinalUrl = owner.fetchFinalUrl(null, null, this);
        // A suspension marker is passed through unchanged, null stays null, and any other result
        // is cast to String and wrapped. For example, a returned string s becomes new
        // CommonUrl(s).
        return objFetchFinalUrl == mc.a_2.COROUTINE_SUSPENDED ? objFetchFinalUrl : objFetchFinalUrl != null ? new CommonUrl((String) objFetchFinalUrl) : null;
    }
}
