/*
 * Keeps the suspended state of AuthSdkSlothViewModel.perform: a saved view model, the resume
 * result and the label. invokeSuspend stores the result and calls perform again with itself, so
 * execution continues from the saved label.
 */
package com.yandex.passport.internal.ui.sloth.authsdk;

import coroutineimpl.ContinuationImpl;

public final class AuthSdkSlothViewModelContinuation extends ContinuationImpl {

    public AuthSdkSlothViewModel savedViewModel;

    public Object result;

    public final AuthSdkSlothViewModel viewModel;

    public int label;

    public AuthSdkSlothViewModelContinuation(AuthSdkSlothViewModel authSdkSlothViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = authSdkSlothViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumed call so perform continues from its saved state.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.perform(null, this);
    }
}
