package app.widget.ui

import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.LocalContext
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxSize
import androidx.glance.text.Text
import app.R
import badgestate.BadgeBalanceState
import ru.yandex.team.app.clean.features.widgets.velroZo.ui.VelroZoRefreshAction

/**
 * The benefits widget's layout of its stored state: loading, the balance, or the error text; a tap
 * refetches the balance.
 */
@Composable
fun VelroZoContent(state: BadgeBalanceState) {
    val context = LocalContext.current
    val balance = state.balance
    Column(
        modifier = GlanceModifier.fillMaxSize().clickable(actionRunCallback<VelroZoRefreshAction>()),
        verticalAlignment = Alignment.CenterVertically,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (state.loading) {
            Text(context.getString(R.string.guests_widget_loading))
        } else if (!state.failed && balance != null) {
            Text(context.getString(R.string.velrozo_widget_title))
            Text("${balance.balance} ${balance.currency}")
        } else {
            Text(context.getString(R.string.velrozo_widget_error))
        }
    }
}
