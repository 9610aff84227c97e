package app.debug.settings;

import app.logs.LogItem;

import hc.ResultKt;

import hc.Unit;

import ic.E_2;

import ic.x;

import java.util.Set;

import lc.Continuation;

import nc.SuspendLambda;

import wc.Function2;

/**
 * Toggles the log item's name in the disabled logs set stored in preferences.
 */
public final class ToggleSetLambda extends SuspendLambda implements Function2 {
    public final LogItem $item;
    public Object L$0;

    public ToggleSetLambda(LogItem logItem, Continuation continuation) {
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
        g2.b_2 mutablePreferences = (g2.b_2) this.L$0;
        g2.f_2 key = DisabledLogsDiskDataSource.DISABLED_LOGS_PREFERENCE_KEY;
        Set set2 = (Set) mutablePreferences.c(key);
        // A missing preference counts as an empty set, so the first toggle adds the name.
        if (set2 == null) {
            set = x.a;
        } else {
            set = set2;
        }
        // The entry is keyed by name, so items with the same name toggle together.
        String str = this.$item.name;
        // Toggle the item: drop it when present, add it otherwise
        if (set.contains(str)) {
            // A new set is written back each time; the stored set is never changed in place.
            mutablePreferences.e(key, E_2.c0(set, str));
        } else {
            mutablePreferences.e(key, E_2.g0(set, str));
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
