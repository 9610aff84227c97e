/*
 * Runs on a fresh instance per invoke, made by create, and completes without suspending: it takes
 * the wall-clock time, writes it into the profile repository's preferences and posts
 * UiResources.doneMessage through the owner's ToastManager.
 */
package app.debugmenu;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import profile.ProfileRepository;
import app.share.ToastManager;
import resources.StringResourceRef;
import ui.UiResources;

// Stores the current time under ASSESSMENT_KEY and shows a confirmation message.
public final class StoreLifecycleTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DebugResetViewModel owner;

    public StoreLifecycleTask(DebugResetViewModel owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new StoreLifecycleTask(owner, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        StoreLifecycleTask task = (StoreLifecycleTask) create(p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        ResultKt.throwOnFailure(input);
        DebugResetViewModel vm = owner;
        // The cast throws ClassCastException if profileRepository holds a different type.
        ProfileRepository repo = (ProfileRepository) vm.profileRepository;
        // Milliseconds since the Unix epoch from the system clock, so the value follows changes to
        // device time.
        long now = kotlinx.datetime.Clock.System.INSTANCE.now().toEpochMilliseconds();
        String key = "ASSESSMENT_KEY";
        // A later run overwrites the earlier value under the same key.
        repo.store.getPreferences().putLong(key, now);
        StringResourceRef labelRef = UiResources.doneMessage;
        ToastManager toaster = vm.toastManager;
        toaster.post(labelRef, null);
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
