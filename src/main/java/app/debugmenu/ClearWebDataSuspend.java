/*
 * Resets WebView data for DebugResetViewModel: invoke builds a fresh instance through create and
 * runs invokeSuspend, which works without suspending. Storage is always wiped; the cache step
 * depends on packageInfo.
 */
package app.debugmenu;

import android.webkit.WebView;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.share.ToastManager;
import resources.StringResourceRef;
import ui.UiResources;

// Deletes all WebView storage, also clears the WebView cache when packageInfo is
// set, and shows a confirmation message.
public final class ClearWebDataSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DebugResetViewModel owner;

    public ClearWebDataSuspend(DebugResetViewModel owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ClearWebDataSuspend(owner, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ClearWebDataSuspend task = (ClearWebDataSuspend) create(p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        ResultKt.throwOnFailure(input);
        DebugResetViewModel vm = owner;
        android.webkit.WebStorage storage = vm.webStorage;
        storage.deleteAllData();

        Object info = vm.packageInfo;
        // With packageInfo null the cache is left as is, and only storage is cleared before the
        // message.
        if (info != null) {
            android.content.Context ctx = vm.context;
            // A throwaway WebView exists only to reach clearCache; Android requires a WebView to
            // be created on the UI thread, so this task must run there.
            WebView webview = new WebView(ctx);
            boolean includeDisk = true;
            // Passing true also removes the disk cache files, not just the in-memory ones.
            webview.clearCache(includeDisk);
            // Destroying the view right away frees the temporary WebView.
            webview.destroy();
        }

        StringResourceRef labelRef = UiResources.doneMessage;
        ToastManager toaster = vm.toastManager;
        toaster.post(labelRef, null);
        return Unit.INSTANCE;
    }
}
