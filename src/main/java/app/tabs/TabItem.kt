/*
 * Draws one item of a tab bar as an icon above its label, each item taking an equal share of the
 * row's width. The two private extensions map each HomeTab to its drawable and its string
 * resource. One colour is chosen from the selection state and used for both the icon tint and the
 * label, so the two always match.
 */
@file:JvmName("ContextChecks")

package app.tabs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.navigation.HomeTab

/**
 * One item of the main screen's tab bar: the tab's icon over its label, in the accent colour when
 * selected; a tap runs onClick (the tab switch). ComposableInvoker mode 0 is its restart lambda.
 */
@Composable
fun RowScope.tabItem(selected: Boolean, tab: HomeTab, onClick: () -> Any?) {
    // The colour is computed once and shared, so the icon and the label cannot disagree about
    // whether the tab is selected.
    val color = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant
    // weight(1f) splits the row evenly among its items. Because clickable comes before padding,
    // the tap area includes the 6dp vertical padding. The value onClick returns is ignored.
    Column(
        modifier = Modifier.weight(1f).clickable { onClick() }.padding(vertical = 6.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null content description marks the icon as decorative; the label below names the tab.
        Icon(painterResource(tab.icon()), contentDescription = null, modifier = Modifier.size(24.dp), tint = color)
        Text(stringResource(tab.label()), color = color, fontSize = 11.sp)
    }
}

/**
 * This when has no else branch, so a new HomeTab value will not compile until it gets a case here
 * and in label().
 */
private fun HomeTab.icon(): Int = when (this) {
    HomeTab.Home -> R.drawable.ui_icon_home
    HomeTab.Search -> R.drawable.ui_icon_search
    HomeTab.Calendar -> R.drawable.ui_icon_calendar
    HomeTab.Services -> R.drawable.ui_icon_grid_dots
    HomeTab.Settings -> R.drawable.ui_icon_settings
}

private fun HomeTab.label(): Int = when (this) {
    HomeTab.Home -> R.string.main_tab_home
    HomeTab.Search -> R.string.main_tab_search
    HomeTab.Calendar -> R.string.main_tab_calendar
    HomeTab.Services -> R.string.main_tab_services
    HomeTab.Settings -> R.string.main_tab_settings
}
