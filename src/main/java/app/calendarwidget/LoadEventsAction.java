/*
 * Runs as a suspending edit over a MutablePreferences store. It reads the serialized
 * CalendarWidgetState stored under CalendarWidgetProvider.prefsStore. When that state is a
 * Success, it splits the full event list around this.date into a current list and a next list,
 * keeping the source order in both. The current list takes events whose span covers date, and the
 * next list takes events that start strictly after date. It writes a new Success holding the full,
 * current and next lists back to the same key. A missing key or a non-Success state leaves the
 * preferences untouched.
 */
package app.calendarwidget;

import app.calendar.dto.CalendarEvent;
import app.calendar.dto.CalendarEvents;
import app.calendar.dto.CalendarTodayEvents;

import calendar.dto.CalendarWidgetState;
import calendar.dto.Success;

import kotlinx.datetime.Instant;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.serialization.KSerializer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.serialization.json.Json;

import kotlin.jvm.functions.Function2;

public final class LoadEventsAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The moment the events are split around; create copies it unchanged into each new instance.
     */
    public final Instant date;

    /**
     * Set by create to the MutablePreferences being edited; invokeSuspend reads it from here.
     */
    public Object scope;

    public LoadEventsAction(Instant date, Continuation completion) {
        super(2, completion);
        this.date = date;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        LoadEventsAction action = new LoadEventsAction(this.date, completion);
        action.scope = value;
        return (Continuation)action;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Each call builds a fresh instance bound to the given preferences and runs it at once.
        return ((LoadEventsAction)this.create((MutablePreferences) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MutablePreferences preferences = (MutablePreferences) this.scope;
        Preferences.Key<String> key = CalendarWidgetProvider.prefsStore;
        String stored = preferences.get(key);
        if (stored != null) {
            Json json = Json.Default;
            // An unparsable stored string makes decodeFromString throw before anything is written.
            CalendarWidgetState state = (CalendarWidgetState)json.decodeFromString(CalendarWidgetState.Companion.serializer(), stored);
            if (state != null) {
                if (state instanceof Success) {
                    CalendarEvents allEvents = ((Success)state).getData().getAllEvents();
                    KSerializer serializer = CalendarWidgetState.Companion.serializer();
                    Instant date = this.date;
                    Object events = allEvents.getEvents();
                    Iterable source = (Iterable)events;
                    Collection matching = (Collection)(new ArrayList());
                    Iterator iterator = source.iterator();

                    Object element;
                    boolean inRange;
                    // Events that are running at the given moment
                    while(iterator.hasNext()) {
                        element = (CalendarEvent)iterator.next();
                        CalendarEvent event = (CalendarEvent)element;
                        Instant from = event.getFrom();
                        // Both bounds are inclusive: with date 10:00, events 09:00–10:00 and
                        // 10:00–11:00 both count as running, while 10:30–11:00 does not.
                        if (date.compareTo(event.getTo()) <= 0 && date.compareTo(from) >= 0) {
                            inRange = true;
                        } else {
                            inRange = false;
                        }

                        if (inRange) {
                            matching.add(element);
                        }
                    }

                    CalendarEvents current = new CalendarEvents((List)matching, 0);
                    events = allEvents.getEvents();
                    source = (Iterable)events;
                    matching = (Collection)(new ArrayList());
                    iterator = source.iterator();

                    // Events that start after the given moment
                    while(iterator.hasNext()) {
                        element = (CalendarEvent)iterator.next();
                        // The comparison is strict, so an event starting exactly at date is not
                        // added here. An event already running is skipped too, because its start
                        // is at or before date.
                        if (date.compareTo(((CalendarEvent)element).getFrom()) < 0) {
                            matching.add(element);
                        }
                    }

                    CalendarEvents next = new CalendarEvents((List)matching, 0);
                    // allEvents passes through unchanged, so the full list survives each run and a
                    // later call can split it again for another date.
                    CalendarTodayEvents todayEvents = new CalendarTodayEvents(allEvents, current, next);
                    json = Json.Default;
                    // Writes to the same key it was read from, replacing the old state completely.
                    preferences.set(key, json.encodeToString(serializer, new Success(todayEvents)));
                }
            }
        }

        return Unit.INSTANCE;
    }
}
