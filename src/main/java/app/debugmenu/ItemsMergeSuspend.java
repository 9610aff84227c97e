/*
 * Runs once per invoke on a fresh instance: invoke unpacks a number and two lists, and
 * invokeSuspend appends them to a list builder without suspending.
 */
package app.debugmenu;

import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

// Merges the base items, the owner's menu items (only from level 7 up) and the
// extra items into one list, in that order.
public final class ItemsMergeSuspend extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {

    public int level;
    public List baseItems;
    public List extraItems;
    public final SettingsViewModel owner;

    public ItemsMergeSuspend(SettingsViewModel owner, Continuation continuation) {
        super(4, continuation);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object a, Object b, Object c, Object d) {
        ItemsMergeSuspend delegate = new ItemsMergeSuspend(owner, (Continuation) d);
        // a may be any Number; intValue truncates a fractional value.
        delegate.level = ((Number) a).intValue();
        delegate.baseItems = (List) b;
        delegate.extraItems = (List) c;
        Unit unit = Unit.INSTANCE;
        return delegate.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object input) {
        ResultKt.throwOnFailure(input);
        int captured_level = this.level;
        List base = this.baseItems;
        List extras = this.extraItems;
        List builder = kotlin.collections.CollectionsKt.createListBuilder();
        builder.addAll(base);
        // The threshold is inclusive: with base [A, B], menu [M] and extras [X], level 7 gives [A,
        // B, M, X] and level 6 gives [A, B, X].
        if (captured_level >= 7) {
            // menuItems is read from the owner at merge time, not captured when the lambda is
            // made.
            builder.addAll(owner.menuItems);
        }
        builder.addAll(extras);
        // p turns the builder into the resulting list.
        return kotlin.collections.CollectionsKt.build(builder);
    }
}
