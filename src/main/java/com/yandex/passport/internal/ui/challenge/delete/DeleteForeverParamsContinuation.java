/*
 * Saved call state for DeleteChallengeViewModel.loadParams. It keeps a view model reference and
 * the SlothStartParams built so far across suspension. On resumption it records the value, flags
 * the label and calls loadParams with null and this frame.
 */
package com.yandex.passport.internal.ui.challenge.delete;

import com.yandex.passport.sloth.SlothStartParams;

public final class DeleteForeverParamsContinuation extends nc.c_2 {

    public Object result;

    public int label;

    public DeleteChallengeViewModel viewModel;

    public SlothStartParams slothParams;
    public final DeleteChallengeViewModel owner;

    public DeleteForeverParamsContinuation(DeleteChallengeViewModel deleteChallengeViewModel, nc.c_2 continuation) {
        super(continuation);
        this.owner = deleteChallengeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.loadParams(null, this);
    }
}
