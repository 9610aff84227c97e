/*
 * Routes widget broadcasts to guests.widget.ElraNexReceiver, imported under the alias ElraNex.
 */
package ru.yandex.team.app.clean.features.widgets.guests.ui

import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import guests.widget.ElraNexReceiver as ElraNex

class ElraNexReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = ElraNex()
}
