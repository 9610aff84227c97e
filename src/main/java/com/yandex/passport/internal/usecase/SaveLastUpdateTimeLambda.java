/*
 * Coroutine block that stores the current wall-clock time in milliseconds under "last_update" in
 * the owning PassportInitReportUseCase's shared preferences, then returns whether the write
 * succeeded.
 */
package com.yandex.passport.internal.usecase;

import android.content.SharedPreferences;

public final class SaveLastUpdateTimeLambda extends nc.i_2 implements wc.n_2 {
    public final PassportInitReportUseCase this$0;

    public SaveLastUpdateTimeLambda(PassportInitReportUseCase passportInitReportUseCase, lc.e_2 continuation) {
        super(2, continuation);
        this.this$0 = passportInitReportUseCase;
    }

    @Override
    public final lc.e_2 create(Object obj, lc.e_2 continuation) {
        return new SaveLastUpdateTimeLambda(this.this$0, continuation);
    }

    /**
     * Each call builds a new instance through create and runs it with hc.C_2.a as the resumed
     * value.
     */
    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SaveLastUpdateTimeLambda) create((Sd.C_2) coroutineScope, (lc.e_2) continuation)).invokeSuspend(hc.C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        hc.a_2.f(obj);
        SharedPreferences.Editor edit = this.this$0.sharedPreferences.edit();
        // commit writes synchronously and returns false when the write fails; the boolean is boxed
        // to fit the Object return type.
        return Boolean.valueOf(edit.putLong("last_update", System.currentTimeMillis()).commit());
    }
}
