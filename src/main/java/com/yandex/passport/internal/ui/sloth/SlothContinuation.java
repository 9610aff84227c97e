/*
 * Continuation for SlothViewModel.initSession. On resume it keeps the delivered value in result,
 * sets the sign bit of resumeState, and calls initSession on the owner with a null argument and
 * itself.
 */
package com.yandex.passport.internal.ui.sloth;

public final class SlothContinuation extends nc.c_2 {
    public SlothViewModel viewModel;
    public Object result;
    public int resumeState;
    public final SlothViewModel owner;

    public SlothContinuation(SlothViewModel slothViewModel, nc.c_2 continuationImpl) {
        super(continuationImpl);
        this.owner = slothViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.initSession(null, this);
    }
}
