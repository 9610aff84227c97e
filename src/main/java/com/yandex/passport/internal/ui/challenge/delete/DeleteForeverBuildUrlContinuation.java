/*
 * Saved call state for DeleteForeverUrlRepository.buildWebViewData. Across a suspension it keeps
 * the Uri builder, the uid, the url string, the UrlComponents value and one untyped slot. On
 * resumption it records the delivered value and calls buildWebViewData again, passing null, 0 and
 * itself.
 */
package com.yandex.passport.internal.ui.challenge.delete;

import android.net.Uri;
import com.yandex.passport.common.url.UrlComponents;
import com.yandex.passport.internal.entities.Uid2;

public final class DeleteForeverBuildUrlContinuation extends nc.c_2 {

    public Object result;

    public int label;

    public Uri.Builder builder;

    public Uid2 entity;

    public String url;

    public Object state;

    public UrlComponents uri;
    public final DeleteForeverUrlRepository owner;

    public DeleteForeverBuildUrlContinuation(DeleteForeverUrlRepository deleteForeverUrlRepository, nc.c_2 continuation) {
        super(continuation);
        this.owner = deleteForeverUrlRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the label as a resumption rather than a first call; the lower bits
        // keep the step number.
        this.label |= Integer.MIN_VALUE;
        return owner.buildWebViewData(null, 0L, this);
    }
}
