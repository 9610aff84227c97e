package app.widget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.datastore.preferences.core.Preferences
import androidx.glance.GlanceId
import androidx.glance.currentState
import app.widget.ui.VelroZoContent
import badgestate.BadgeBalanceState
import kotlinx.coroutines.launch

/**
 * WidgetContent's BADGE_BALANCE case, kept apart so the benefits widget builds before the whole
 * switch does: the balance state stored for this widget, or a first refresh when there is none.
 */
@Composable fun VelroZoBody(context: Context, glanceId: GlanceId) {
        val prefs = currentState<Preferences>()
        val json = prefs[VelroZoWidget.TAG]
        val state = if (json != null) {
            // A stored JSON value of null also decodes to null and takes the refresh path.
            VelroZoWidget.defaultRequest.decodeFromString<BadgeBalanceState?>(json)
        } else {
            null
        }
        val scope = rememberCoroutineScope()
        // With no stored state, nothing is drawn. A refresh is started once while this body stays
        // in composition, and content appears after the stored state is updated.
        if (state == null) {
            LaunchedEffect(Unit) {
                scope.launch { launchWidgetRefresh(context, glanceId) }
            }
        } else {
            VelroZoContent(state)
        }
}
