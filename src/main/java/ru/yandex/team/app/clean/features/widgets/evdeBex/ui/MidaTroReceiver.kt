/*
 * Routes this widget's system broadcasts to a MidaTro instance.
 */
package ru.yandex.team.app.clean.features.widgets.evdeBex.ui

import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import evdebex.MidaTro

class MidaTroReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = MidaTro()
}
