/*
 * Runs once per invoke on a fresh instance made by create, then returns Unit; invokeSuspend has no
 * suspension point, so the cookie wipe and the message happen in one step.
 */
package app.debugmenu;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.share.ToastManager;
import resources.StringResourceRef;
import ui.UiResources;

// Removes all cookies from the owner's CookieManager and shows a confirmation message.
public final class ClearCookiesSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DebugResetViewModel owner;

    public ClearCookiesSuspend(DebugResetViewModel owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is ignored; only the owner and the completion carry over.
        return new ClearCookiesSuspend(owner, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ClearCookiesSuspend task = (ClearCookiesSuspend) create(p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is discarded; Unit is returned either way.
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        ResultKt.throwOnFailure(input);
        DebugResetViewModel vm = owner;
        android.webkit.CookieManager cm = vm.cookieManager;
        // removeAllCookies works asynchronously and the null callback asks for no completion
        // notice, so the message can appear before all cookies are gone.
        cm.removeAllCookies(null);
        StringResourceRef labelRef = UiResources.doneMessage;
        ToastManager toaster = vm.toastManager;
        toaster.post(labelRef, null);
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
