/*
 * Defines a Glance home-screen widget that keeps its state in Preferences DataStore and offers two
 * layouts, a 110 by 110 dp square and a 300 by 110 dp strip. The VelroZoBody composable supplies
 * the content. Removing the last placed instance also cancels the unique background work named
 * BADGE_BALANCE_WORK.
 */
package app.widget

import android.content.Context
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.glance.appwidget.GlanceAppWidget as U_2
import androidx.glance.appwidget.GlanceAppWidgetManager as g0_2
import androidx.glance.appwidget.SizeMode.Responsive as O0_2
import androidx.glance.appwidget.provideContent
import androidx.glance.state.PreferencesGlanceStateDefinition
import androidx.glance.GlanceId
import androidx.work.WorkManager
import kotlinx.serialization.json.Json

class VelroZoWidget : U_2() {
    
    /**
     * In responsive mode, Glance composes the content once for each listed size, and the launcher
     * picks the best fit.
     */
    val supportedSizes = O0_2(setOf(singleCandleSize, doubleCandleSize))
    
    val exactMode: PreferencesGlanceStateDefinition = PreferencesGlanceStateDefinition
    
    override val sizeMode: O0_2 get() = supportedSizes
    
    override val stateDefinition: PreferencesGlanceStateDefinition get() = exactMode
    
    override suspend fun onDelete(context: Context, glanceId: GlanceId) {
        super.onDelete(context, glanceId)
        // Cancels the background balance work once no instance of this widget is left.
        if (g0_2(context).getGlanceIds(VelroZoWidget::class.java).isEmpty()) {
            WorkManager.getInstance(context).cancelUniqueWork("BADGE_BALANCE_WORK")
        }
    }
    
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent {
            VelroZoBody(context, id)
        }
    }
    
    companion object {
        
        val serviceHelper: VelroZoRefresher = VelroZoRefresher()
        
        val defaultRequest: Json = Json.Default
        
        /**
         * Key name for a string stored in each widget's preferences state.
         */
        val TAG = stringPreferencesKey("badge_balance_widget_v2")
        
        val singleCandleSize = DpSize(110.dp, 110.dp)
        
        val doubleCandleSize = DpSize(300.dp, 110.dp)
        
    }
}
