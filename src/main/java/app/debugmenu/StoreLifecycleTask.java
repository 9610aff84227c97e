package app.debugmenu;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import profile.ProfileRepository;
import text.StringResourceRef;
import ui.UiResources;

// Stores the current time under ASSESSMENT_KEY and shows a confirmation message.
public final class StoreLifecycleTask extends SuspendLambda implements Function2 {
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
        ProfileRepository repo = (ProfileRepository) vm.profileRepository;
        // The stored value is the current clock reading as a long. Writing again under the same
        // key overwrites the earlier value.
        long now = de.t_2.b.d();
        String key = "ASSESSMENT_KEY";
        // The value is written straight into preferences, before the message is shown. A failure
        // here throws, and then no message appears.
        repo.store.preferences.putLong(key, now);
        StringResourceRef labelRef = UiResources.doneMessage;
        ToastManager toaster = vm.toastManager;
        com.bumptech.glide.c_2.I(toaster, labelRef);
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
