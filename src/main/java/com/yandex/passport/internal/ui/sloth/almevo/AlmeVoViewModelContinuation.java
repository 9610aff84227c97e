package com.yandex.passport.internal.ui.sloth.almevo;

import com.yandex.passport.sloth.data.SlothParams;
import coroutineimpl.ContinuationImpl;

/**
 * Holds the suspended state of AlmeVoViewModel.initSession. The view model and params are saved
 * across suspension, and label records the resume point.
 */
public final class AlmeVoViewModelContinuation extends ContinuationImpl {

    public AlmeVoViewModel savedViewModel;

    public SlothParams savedParams;

    public Object result;

    public final AlmeVoViewModel viewModel;

    public int label;

    public AlmeVoViewModelContinuation(AlmeVoViewModel almeVoViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = almeVoViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumed call so initSession continues from its saved state.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.initSession(null, this);
    }
}
