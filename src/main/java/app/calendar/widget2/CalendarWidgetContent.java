package app.calendar.widget2;

import app.calendar.dto.CalendarEvent;
import app.calendar.dto.CalendarEvents;
import app.calendar.dto.CalendarTodayEvents;
import app.calendar.ui.EventParticipantsContent;
import app.calendar.ui.PreviewSingletons;
import app.parcels.StringParcels;
import app.evdebex.EvdeBexComponent;
import app.ui.support.UiHelpers;
import app.widgets.WidgetComposables;

import calendar.dto.CalendarWidgetState;
import calendar.dto.Failure;
import calendar.dto.Loading;
import calendar.dto.Success;
import calendar.dto.Unavailable;

import h0.o_2;

import hc.Unit;

import java.util.Arrays;
import java.util.Map;

import o2.u_2;

import p2.ActionParameters;
import p2.d_2;

import p3.A_2;

import r2.e_2;

import ru.yandex.team.app.clean.features.widgets.calendar.ui.CalendarWidgetRefreshAction;

import wc.Function2;

import z0.k;

import z2.K_2;

import z7.i_2;

/**
 * Content lambdas of the calendar widget: variant 0 picks the content for the widget state,
 * any other variant lays out the current or next events of a {@link Success} state.
 */
public final class CalendarWidgetContent implements Function2 {

  public CalendarWidgetContent(CalendarWidgetState content, Map arguments, boolean result, int p) {
    this.variant = p;
    this.content = content;
    this.arguments = arguments;
    this.result = result;
  }

  /**
   * Both branches skip their content when the changed bits equal 2 and composer.x() is true,
   * calling composer.N() instead.
   */
  @Override
  public Object invoke(Object composerArg, Object changedArg) {
    switch (variant) {
      case 0: {
        o_2 composer = (o_2) composerArg;
        if ((((Number) changedArg).intValue() & 3) != 2 || !composer.x()) {
          // Each state branch is wrapped in its own composer.U(key) and composer.p(false) group;
          // the keys are distinct so switching between states does not reuse another branch's
          // slots.
          if (content.equals(Loading.INSTANCE)) {
            composer.U(1713186167);
            StringParcels.Content(0, composer);
            composer.p(false);
          } else if (content.equals(Failure.INSTANCE)) {
            composer.U(1713187909);
            Class<CalendarWidgetRefreshAction> actionClass = CalendarWidgetRefreshAction.class;
            // Builds empty action parameters, so the refresh action starts without arguments.
            ActionParameters parameters = A_2.E(Arrays.copyOf(new d_2[0], 0));
            UiHelpers.ThemedSurface(new e_2(actionClass, parameters), composer, 0);
            composer.p(false);
          } else if (content.equals(Unavailable.INSTANCE)) {
            composer.U(1713191306);
            EvdeBexComponent.Content(0, composer);
            composer.p(false);
          } else {
            composer.U(1713192898);
            WidgetComposables.StateContent(content, arguments, result, composer, 0);
            composer.p(false);
          }
        } else {
          composer.N();
        }
        return Unit.INSTANCE;
      }

      default: {
        o_2 composer = (o_2) composerArg;
        if ((((Number) changedArg).intValue() & 3) != 2 || !composer.x()) {
          final CalendarWidgetState state = content;
          // Draws nothing for non-Success states, though the composition still counts as done.
          if (state instanceof Success) {
            final CalendarTodayEvents data = ((Success) state).data;
            final CalendarEvents currentEvents = data.currentEvents;
            final CalendarEvents nextEvents;
            // Falls back to the upcoming events when nothing is happening right now.
            if (currentEvents.events.isEmpty()) {
              nextEvents = data.nextEvents;
            } else {
              nextEvents = currentEvents;
            }

            composer.U(-729344313);
            // With neither current nor upcoming events the widget shows the no-events content, and
            // its deep link has an empty path.
            if (nextEvents.events.isEmpty()) {
              k.a(WidgetComposables.withDeepLink(i_2.a(u_2.a), ""), x2.c_2.e,
                  PreviewSingletons.noEventsLambda, composer, 384, 0);
              composer.p(false);
            } else {
              // The group is closed before the event content, so the event layout sits outside the
              // keyed group.
              composer.p(false);
              // activeEventIndex has to be a valid index into the chosen list, otherwise get
              // throws.
              final CalendarEvent focusEvent = (CalendarEvent) nextEvents.events
                  .get(nextEvents.activeEventIndex);
              z2.d_2.a(
                  WidgetComposables.withDeepLink(i_2.a(u_2.a), "/event/" + focusEvent.eventId), 0, 0,
                  p0.c_2.e(-607452067, composer, new EventParticipantsContent(
                      focusEvent, this.arguments, currentEvents, data.nextEvents, this.result
                  )), composer, 3072, 6
              );
              // The extra trailing row only appears while an event is in progress, not when
              // upcoming events are shown instead.
              if (!currentEvents.events.isEmpty()) {
                k.a(K_2.b(i_2.b(u_2.a), 8), x2.c_2.d,
                    PreviewSingletons.thirdLambda, composer, 384, 0);
              }
            }
          }
        } else {
          composer.N();
        }
        return Unit.INSTANCE;
      }
    }
  }

  public final int variant;
  public final boolean result;
  public final Map arguments;
  public final CalendarWidgetState content;
}
