/*
 * Glance broadcast receiver that provides a VelroZoWidget instance, which Glance uses to render
 * and update the app widget.
 */
package ru.yandex.team.app.clean.features.widgets.velroZo.ui

import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import app.widget.VelroZoWidget

class VelroZoWidgetReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = VelroZoWidget()
}
