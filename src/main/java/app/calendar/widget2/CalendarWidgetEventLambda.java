/*
 * Recomposition callback for two calendar widget composables. It stores the state, the map, the
 * boolean and the changed flags of the first call. When invoked it calls the chosen composable
 * again with those values and flags derived from the stored ones.
 */
package app.calendar.widget2;

import app.ui.helpers.AppHelpers;
import app.widgets.WidgetComposables;

import calendar.dto.CalendarWidgetState;

import h0.o_2;

import hc.Unit;

import java.util.Map;

import wc.Function2;

/**
 * Recomposition lambda that calls a calendar widget composable again with updated changed flags.
 */
public final class CalendarWidgetEventLambda implements Function2 {

  /**
   * m is kept as changedFlags and p as variant; variant 0 re-runs AppHelpers.AvatarRow and any
   * other value re-runs WidgetComposables.StateContent.
   */
  public CalendarWidgetEventLambda(CalendarWidgetState content, Map arguments, boolean result, int m, int p) {
    this.variant = p;
    this.content = content;
    this.arguments = arguments;
    this.result = result;
    this.changedFlags = m;
  }

  public final int changedFlags;
  public final boolean result;
  public final int variant;
  public final Map arguments;
  public final CalendarWidgetState content;

  @Override
  public Object invoke(Object composerArg, Object changedArg) {
    switch (variant) {
      default: {
        o_2 composer = (o_2) composerArg;
        ((Integer) changedArg).intValue();
        // The lowest bit of the stored flags is set before h0.b_2.B converts them; with
        // changedFlags 4 the value passed in is 5.
        int flags = h0.b_2.B(changedFlags | 1);
        WidgetComposables.StateContent(content, arguments, result, composer, flags);
        return Unit.INSTANCE;
      }

      case 0: {
        o_2 composer = (o_2) composerArg;
        ((Integer) changedArg).intValue();
        int flags = h0.b_2.B(changedFlags | 1);
        AppHelpers.AvatarRow(content, arguments, result, composer, flags);
        return Unit.INSTANCE;
      }
    }
  }
}
