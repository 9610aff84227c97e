package app.calendarwidget;

import calendar.dto.CalendarWidgetState;

import g2.MutablePreferences;

import hc.ResultKt;
import hc.Unit;

import lc.Continuation;

import app.json.Json;

import nc.SuspendLambda;

import wc.Function2;

/**
 * Serializes the whole widget state to JSON and stores it under the shared prefsStore key.
 */
public final class StoreStateAction extends SuspendLambda implements Function2 {
    public final CalendarWidgetState state;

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
        ResultKt.throwOnFailure(result);
        WidgetUpdater updater = CalendarWidgetProvider.updater;
        ((MutablePreferences) this.scope).d(CalendarWidgetProvider.prefsStore, Json.Default.encodeToString(CalendarWidgetState.Companion.serializer(), state));
        return Unit.INSTANCE;
    }
}
