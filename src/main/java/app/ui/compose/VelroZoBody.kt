package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.glance.LocalContext
import androidx.glance.layout.ColumnScope
import androidx.glance.text.Text
import app.R
import badgestate.BadgeBalanceState

/**
 * The benefits widget's balance column (VelroZoContent kind 0's content): the widget's title and the
 * balance with its currency. Kind 0 is the only kind its caller builds.
 */
class VelroZoBody(val kind: Int, val state: BadgeBalanceState) : (ColumnScope, Composer, Int) -> Unit {
    private val content: @Composable () -> Unit = { Balance() }

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = composer.callComposable(content)

    @Composable
    private fun Balance() {
        val balance = state.balance ?: return
        Text(LocalContext.current.getString(R.string.velrozo_widget_title))
        Text("${balance.balance} ${balance.currency}")
    }
}
