package app.widget

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.appwidget.updateAll
import badgestate.BadgeBalanceState
import dagger.hilt.android.EntryPointAccessors
import repository.WidgetRepository
import velrozo.dto.VelroZo

/**
 * ServiceHelper's updateWidgets and refreshWidgets, kept apart so the benefits widget builds
 * before the whole merged class does (ServiceHelper calls these).
 */
class VelroZoRefresher {

    suspend fun updateWidgets(
        c: Context,
        config: BadgeBalanceState,
        glanceId: GlanceId?
    ) {
        val ids = GlanceAppWidgetManager(c).getGlanceIds(VelroZoWidget::class.java)
        for (id in ids) {
            // A null id means every widget is updated
            if (glanceId != null && id != glanceId) {
                continue
            }
            updateAppWidgetState(c, id) { prefs ->
                prefs[VelroZoWidget.TAG] = VelroZoWidget.defaultRequest.encodeToString(BadgeBalanceState.serializer(), config)
            }
        }
        // Runs after the loop even when no widget id matched glanceId.
        VelroZoWidget().updateAll(c)
    }

    suspend fun refreshWidgets(
        context: Context,
        glanceId: GlanceId?,
        shouldUpdate: Boolean
    ): Result<VelroZo> {
        // Uses the application context so the entry point lookup does not depend on a short-lived
        // context.
        val applicationContext = context.applicationContext!!
        val repository = EntryPointAccessors.fromApplication(applicationContext, WidgetEntryPoint::class.java)
            .widgetRepositoryProvider.get() as WidgetRepository
        // With shouldUpdate, widgets are first shown in their loading state and are then switched
        // to an error state if the fetch fails.
        if (shouldUpdate) {
            updateWidgets(context, BadgeBalanceState(null, false, true), glanceId)
        }
        val result = repository.fetch()
        if (result.isSuccess) {
            val data = result.getOrThrow()
            VelroZoWidget.serviceHelper.updateWidgets(context, BadgeBalanceState(data, false, false), glanceId)
        }
        // A failure leaves the widgets unchanged unless shouldUpdate is set.
        if (shouldUpdate && result.exceptionOrNull() != null) {
            VelroZoWidget.serviceHelper.updateWidgets(context, BadgeBalanceState(null, true, false), glanceId)
        }
        return result
    }
}
