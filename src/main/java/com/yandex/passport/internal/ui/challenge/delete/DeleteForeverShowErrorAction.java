/*
 * Two-argument suspendable action bound to a DeleteForeverActivity. create makes a new copy that
 * holds the received scope. invoke builds that copy and runs its body at once. The body starts a
 * SlothUiCoroutine for the activity within the stored scope.
 */
package com.yandex.passport.internal.ui.challenge.delete;

public final class DeleteForeverShowErrorAction extends nc.i_2 implements wc.n_2 {

    public Object scope;
    public final DeleteForeverActivity activity;

    public DeleteForeverShowErrorAction(DeleteForeverActivity deleteForeverActivity, lc.e_2 continuation) {
        super(2, continuation);
        this.activity = deleteForeverActivity;
    }

    @Override
    public final lc.e_2 create(Object obj, lc.e_2 continuation) {
        DeleteForeverShowErrorAction deleteForeverShowErrorAction = new DeleteForeverShowErrorAction(activity, continuation);
        // The scope goes on the new copy, so each run has its own scope and this instance is never
        // changed.
        deleteForeverShowErrorAction.scope = obj;
        return deleteForeverShowErrorAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to the scope type and the second to the continuation type;
        // other types fail with ClassCastException.
        DeleteForeverShowErrorAction deleteForeverShowErrorAction = (DeleteForeverShowErrorAction) create((Sd.C_2) obj, (lc.e_2) obj2);
        hc.C_2 unit = hc.C_2.a;
        // The body's return value is ignored; invoke always returns the unit value.
        deleteForeverShowErrorAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        hc.a_2.f(obj);
        Sd.E_2.A((Sd.C_2) scope, null, null, new SlothUiCoroutine(activity, null), 3);
        return hc.C_2.a;
    }
}
