/*
 * Keeps the suspended state of UserMenuViewModel.perform: a saved view model and SlothController
 * kept across suspension, the value it resumes with, and the label. invokeSuspend stores that
 * value and calls perform with null and itself, so perform continues from the label.
 */
package com.yandex.passport.internal.ui.sloth.menu;

import com.yandex.passport.sloth.SlothController;
import coroutineimpl.ContinuationImpl;

public final class UserMenuViewModelContinuation extends ContinuationImpl {

    public UserMenuViewModel savedViewModel;

    public SlothController savedController;

    public Object result;

    /**
     * The view model whose perform is called again on each resume.
     */
    public final UserMenuViewModel viewModel;

    public int label;

    public UserMenuViewModelContinuation(UserMenuViewModel userMenuViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = userMenuViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumed call so perform continues from its saved state.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.perform(null, this);
    }
}
