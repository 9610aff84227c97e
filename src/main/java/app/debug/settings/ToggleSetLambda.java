/*
 * Suspend block that flips one LogType in the set of disabled log names kept in preferences. The
 * constant's name is removed if it is stored and added if it is not. create gives a fresh copy
 * bound to the MutablePreferences in L$0, and invoke runs its body directly with Unit.
 */
package app.debug.settings;

import app.logs.LogType;

import androidx.datastore.preferences.core.MutablePreferences;

import androidx.datastore.preferences.core.Preferences;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.collections.SetsKt;

import java.util.Set;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class ToggleSetLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LogType $item;
    public Object L$0;

    public ToggleSetLambda(LogType logItem, Continuation continuation) {
        super(2, continuation);
        this.$item = logItem;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ToggleSetLambda toggleSetLambda = new ToggleSetLambda(this.$item, continuation);
        toggleSetLambda.L$0 = obj;
        return toggleSetLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Set set;
        ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.L$0;
        Preferences.Key<Set<String>> key = DisabledLogsDiskDataSource.Companion.getDisabledLogsPreferenceKey();
        Set set2 = mutablePreferences.get(key);
        // A missing key counts as an empty set, so the first toggle of any item stores a
        // one-element set.
        if (set2 == null) {
            set = SetsKt.emptySet();
        } else {
            set = set2;
        }
        String str = this.$item.name();
        // Toggle the item: drop it when present, add it otherwise
        if (set.contains(str)) {
            // minus and plus build new sets, and the whole set is written back. For example, with
            // stored {A}, toggling A stores {} and toggling B stores {A, B}.
            mutablePreferences.set(key, SetsKt.minus(set, str));
        } else {
            mutablePreferences.set(key, SetsKt.plus(set, str));
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        ToggleSetLambda toggleSetLambda = (ToggleSetLambda) create(obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        toggleSetLambda.invokeSuspend(unit);
        return unit;
    }

}
