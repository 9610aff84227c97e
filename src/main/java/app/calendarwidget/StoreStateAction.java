/*
 * Suspending edit over a MutablePreferences store that serializes this.state with Json.Default and
 * writes it under CalendarWidgetProvider.prefsStore, the key LoadEventsAction reads and rewrites.
 */
package app.calendarwidget;

import calendar.dto.CalendarWidgetState;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.serialization.json.Json;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class StoreStateAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CalendarWidgetState state;

    /**
     * The preferences being edited, set by create from the value invoke received.
     */
    public Object scope;

    public StoreStateAction(CalendarWidgetState state, Continuation completion) {
        super(2, completion);
        this.state = state;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        StoreStateAction  action = new StoreStateAction(this.state, completion);
        action.scope = value;
        return action;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((StoreStateAction) this.create((MutablePreferences) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown here, before anything is written. After that, the
        // whole state replaces whatever the key held, with no merge.
        ResultKt.throwOnFailure(result);
        WidgetUpdater updater = CalendarWidgetProvider.scheduler;
        ((MutablePreferences) this.scope).set(CalendarWidgetProvider.prefsStore, Json.Default.encodeToString(CalendarWidgetState.Companion.serializer(), state));
        return Unit.INSTANCE;
    }
}
