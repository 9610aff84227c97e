/*
 * Asks SettingsViewModel's deep link manager to open a fixed page; invoke creates a fresh instance
 * via create and runs invokeSuspend, which finishes without suspending and returns Unit.
 */
package app.debugmenu;

import android.net.Uri;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Opens the clubs page through the owner's deep link manager.
public final class OpenHrTechPageSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingsViewModel owner;

    public OpenHrTechPageSuspend(SettingsViewModel owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is dropped; the new instance keeps only owner and the given
        // completion.
        return new OpenHrTechPageSuspend(owner, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        OpenHrTechPageSuspend instance = (OpenHrTechPageSuspend) create(p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        instance.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        ResultKt.throwOnFailure(input);
        // The target is parsed from a constant on each run, so changing the page means editing
        // this literal.
        Uri target = Uri.parse("https://portal.example/clubs/hrtech?tag=73049");
        boolean dark = false;
        owner.deeplinkManager.emitDeeplink(target, dark);
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
