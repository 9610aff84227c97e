/*
 * Connects the calendar widget's system broadcasts to a CalendarWidgetProvider instance.
 */
package ru.yandex.team.app.clean.features.widgets.calendar.ui

import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import app.calendarwidget.CalendarWidgetProvider

class CalendarWidgetReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = CalendarWidgetProvider()
}
