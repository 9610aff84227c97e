/*
 * Renders the body of the calendar app widget with Compose and Glance. A composable call builds
 * one of these objects and passes the widget state, an argument map and a boolean; the runtime
 * then calls invoke with a Composer and a changed-bit mask. Variant 0 routes loading, error and
 * no-permission states to their own composables and hands every other state to
 * WidgetComposables.StateContent. Any other variant renders only a Success state: it picks the
 * current events, or the next events when none are current, and lays out the active event or an
 * empty box.
 */
package app.calendar.widget2;

import app.calendar.dto.CalendarEvent;
import app.calendar.dto.CalendarEvents;
import app.calendar.dto.CalendarTodayEvents;
import app.calendar.ui.EventParticipantsContentKt;
import app.calendar.ui.PreviewSingletons;
import app.parcels.StringParcels;
import app.evdebex.EvdeBexComponent;
import app.ui.support.UiHelpers;
import app.widgets.WidgetComposables;

import calendar.dto.CalendarWidgetState;
import calendar.dto.CalendarError;
import calendar.dto.CalendarLoading;
import calendar.dto.CalendarNoPermissions;
import calendar.dto.Success;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

import java.util.Arrays;
import java.util.Map;

import androidx.glance.GlanceModifier;
import androidx.glance.action.ActionParameters;
import androidx.glance.action.ActionParametersKt;
import androidx.glance.appwidget.action.RunCallbackAction;
import androidx.glance.layout.Alignment;
import androidx.glance.layout.BoxKt;
import androidx.glance.layout.ColumnScope;
import androidx.glance.layout.SizeModifiersKt;

import app.ui.compose.GlanceCalls;

import ru.yandex.team.app.clean.features.widgets.calendar.ui.CalendarWidgetRefreshAction;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Content lambdas of the calendar widget: variant 0 picks the content for the widget state,
 * any other variant lays out the current or next events of a {@link Success} state.
 */
public final class CalendarWidgetContent implements Function2 {

  /**
   * The last parameter selects the branch in invoke; 0 picks the state dispatcher and any other
   * value picks the event layout. The map and boolean are forwarded unchanged to the composables
   * that need them.
   */
  public CalendarWidgetContent(CalendarWidgetState content, Map arguments, boolean result, int p) {
    this.variant = p;
    this.content = content;
    this.arguments = arguments;
    this.result = result;
  }

  /**
   * Both branches skip their content when the changed bits equal 2 and composer.getSkipping() is true,
   * calling composer.skipToGroupEnd() instead.
   */
  @Override
  public Object invoke(Object composerArg, Object changedArg) {
    switch (variant) {
      case 0: {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
          // Each state branch is wrapped in its own startReplaceGroup(key) and endReplaceGroup() group;
          // the keys are distinct so switching between states does not reuse another branch's
          // slots.
          if (content.equals(CalendarLoading.INSTANCE)) {
            composer.startReplaceGroup(1713186167);
            StringParcels.Content(0, composer);
            composer.endReplaceGroup();
          } else if (content.equals(CalendarError.INSTANCE)) {
            composer.startReplaceGroup(1713187909);
            Class<CalendarWidgetRefreshAction> actionClass = CalendarWidgetRefreshAction.class;
            // Builds an empty parameter set, so the refresh callback receives no extra parameters
            // when the error surface is tapped.
            ActionParameters parameters = ActionParametersKt.actionParametersOf(Arrays.copyOf(new ActionParameters.Pair[0], 0));
            UiHelpers.ThemedSurface(new RunCallbackAction(actionClass, parameters), composer, 0);
            composer.endReplaceGroup();
          } else if (content.equals(CalendarNoPermissions.INSTANCE)) {
            composer.startReplaceGroup(1713191306);
            EvdeBexComponent.Content(0, composer);
            composer.endReplaceGroup();
          } else {
            composer.startReplaceGroup(1713192898);
            // Success and any other state not matched above go here with the original arguments
            // and flag, so this branch doubles as the fallback.
            WidgetComposables.StateContent(content, arguments, result, composer, 0);
            composer.endReplaceGroup();
          }
        } else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }

      default: {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
          final CalendarWidgetState state = content;
          // A non-Success state takes neither branch, so this variant emits nothing for loading,
          // error or missing-permission states.
          if (state instanceof Success) {
            final CalendarTodayEvents data = ((Success) state).getData();
            final CalendarEvents currentEvents = data.getCurrentEvents();
            final CalendarEvents nextEvents;
            // Falls back to the upcoming events when nothing is happening right now.
            if (currentEvents.getEvents().isEmpty()) {
              nextEvents = data.getNextEvents();
            } else {
              nextEvents = currentEvents;
            }

            // The group is opened before the emptiness check and closed in both branches, so the
            // Column below sits outside it in the non-empty case.
            composer.startReplaceGroup(-729344313);
            if (nextEvents.getEvents().isEmpty()) {
              BoxKt.Box(WidgetComposables.withDeepLink(SizeModifiersKt.fillMaxSize(GlanceModifier.Companion), ""), Alignment.Companion.getCenter(),
                  (Function2) PreviewSingletons.secondLambda, composer, 384, 0);
              composer.endReplaceGroup();
            } else {
              composer.endReplaceGroup();
              // getActiveEventIndex must be a valid index into this list, or get throws; with both
              // lists empty this line is never reached, because the empty branch above handles
              // that case.
              final CalendarEvent focusEvent = (CalendarEvent) nextEvents.getEvents()
                  .get(nextEvents.getActiveEventIndex());
              GlanceCalls.Column(
                  WidgetComposables.withDeepLink(SizeModifiersKt.fillMaxSize(GlanceModifier.Companion), "/event/" + focusEvent.getId()), 0, 0,
                  ComposableLambdaKt.composableLambda(composer, -607452067, true, (Function3) (scope, c, changed) -> {
                      // Passes the current events and data.getNextEvents() as they are, not the
                      // fallback choice, so the participants content can tell the two lists apart.
                      EventParticipantsContentKt.EventParticipantsContent((ColumnScope) scope,
                          focusEvent, this.arguments, currentEvents, data.getNextEvents(), this.result, (Composer) c, 0);
                      return Unit.INSTANCE;
                  }), composer, 3072, 6
              );
              // The trailing box appears only when the focus came from current events; after a
              // fallback to next events it is left out.
              if (!currentEvents.getEvents().isEmpty()) {
                BoxKt.Box(GlanceCalls.padding(SizeModifiersKt.fillMaxWidth(GlanceModifier.Companion), 8, 8), Alignment.Companion.getCenterStart(),
                    (Function2) PreviewSingletons.thirdLambda, composer, 384, 0);
              }
            }
          }
        } else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
    }
  }

  /**
   * Chooses the branch in invoke; set once in the constructor and never changed.
   */
  public final int variant;
  public final boolean result;
  public final Map arguments;
  public final CalendarWidgetState content;
}
