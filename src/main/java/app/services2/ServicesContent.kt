/*
 * Renders the Services tab as a title above a lazy list built from the view model's state flow,
 * one row per service showing a 40 dp icon and its title. ServicesContent collects the flow so the
 * list recomposes whenever a new list is emitted, and each ServiceRow reports a tap back to the
 * same view model through onEvent. Both composables read the theme's local colours themselves.
 */
package app.services2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.services3.ServiceVO
import app.theme.ThemeDefaults
import app.theme.Typography
import coil3.compose.AsyncImage

/**
 * The Services tab's content, from this view model's state: the tab's title, then one row per
 * visible service (its icon, local when it has one, else the remote one, and its title); tapping a
 * row passes the service to the view model, which opens it.
 */
@Composable
fun ServicesContent(viewModel: ServicesViewModel) {
    val colors = ThemeDefaults.localColors.current
    // Delegating with by reads the flow's current list on each recomposition, so a new emission
    // redraws the list.
    val services by viewModel.state.collectAsState()
    Column(Modifier.fillMaxSize().background(Color(colors.surfaces.background))) {
        Text(stringResource(R.string.main_tab_services), Modifier.padding(16.dp), color = Color(colors.textColors.primary), style = Typography.titleMedium)
        LazyColumn(Modifier.fillMaxSize()) {
            // Keying rows by service.key keeps each row's state with its service when the list
            // changes order; LazyColumn rejects duplicate keys.
            items(services, key = { it.key }) { service -> ServiceRow(service, viewModel) }
        }
    }
}

@Composable
private fun ServiceRow(service: ServiceVO, viewModel: ServicesViewModel) {
    val colors = ThemeDefaults.localColors.current
    // clickable sits before padding, so taps land anywhere in the padded row, not only on its
    // content.
    Row(
        Modifier.fillMaxWidth().clickable { viewModel.onEvent(service) }.padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val localIcon = service.localIcon
        // A bundled icon takes precedence; the remote icon is loaded only when localIcon is null.
        if (localIcon != null) {
            Image(painterResource(localIcon), contentDescription = null, modifier = Modifier.size(40.dp))
        } else {
            AsyncImage(model = service.icon, contentDescription = null, modifier = Modifier.size(40.dp))
        }
        Text(service.title, Modifier.padding(start = 12.dp), color = Color(colors.textColors.primary), style = Typography.bodyMedium)
    }
}
