package com.yandex.passport.internal.ui.sloth.almevo;

import com.yandex.passport.common.url.Url;
import coroutineimpl.ContinuationImpl;
import intrinsics.CoroutineSingletons;

/**
 * Resumes AlmeVoViewModel.webUrl. The string result is wrapped in a Url, and null is returned
 * when no URL is available.
 */
public final class AlmeVoUrlContinuation extends ContinuationImpl {

    public Object result;

    public final AlmeVoViewModel viewModel;

    public int label;

    public AlmeVoUrlContinuation(AlmeVoViewModel almeVoViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = almeVoViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumed call so webUrl continues from its saved state.
        this.label |= Integer.MIN_VALUE;
        Object webUrl = AlmeVoViewModel.webUrl(this.viewModel, null, null, this);
        // Still suspended: the marker is returned and no Url is built yet.
        if (webUrl == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return webUrl;
        }
        String value = (String) webUrl;
        return value != null ? new Url(value) : null;
    }
}
