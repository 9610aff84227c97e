/*
 * Builds the filters screen in Compose: a toolbar row of two clickable icons and a screen body
 * with a fading filter panel above a full-size lazy list. Each icon's click handler is a
 * SettingsActionHandler remembered per presenter; kind 0 toggles the presenter's filtersOpened
 * flag and kind 1 launches clearFilters. The body collects filtersVisible as state, so any
 * emission recomposes the panel's visibility and runs the fade. Both functions treat the presenter
 * as an AppLogViewModel, so a presenter of any other runtime type fails with a ClassCastException.
 */
package app.filters.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.debugmenu.AppLogViewModel

@Composable
internal fun FiltersToolbarActions(presenter: FiltersPresenter) {
    Row(
        modifier = Modifier.padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_back),
            contentDescription = null,
            modifier = Modifier
                .fillMaxHeight()
                .wrapContentHeight(Alignment.CenterVertically)
                .clickable(
                    onClick = remember(presenter) {
                        // Keyed on presenter, the same handler instance survives recomposition and
                        // is rebuilt only for a new presenter; kind 0 flips filtersOpened, so two
                        // taps restore the original value.
                        SettingsActionHandler(0, presenter, FiltersPresenter::class.java, "onFiltersTap", "onFiltersTap()V", 0, 0)
                    }
                )
        )

        Icon(
            painter = painterResource(R.drawable.durationfilters),
            contentDescription = null,
            modifier = Modifier
                .fillMaxHeight()
                .wrapContentHeight(Alignment.CenterVertically)
                .clickable(
                    onClick = remember(presenter) {
                        // Kind 1 launches clearFilters in the view model's scope, so the click
                        // returns at once and the clearing continues even if this icon leaves
                        // composition.
                        SettingsActionHandler(0, presenter, FiltersPresenter::class.java, "onClearTap", "onClearTap()V", 0, 1)
                    }
                )
        )
    }
}

@Composable
internal fun FiltersScreenContent(presenter: FiltersPresenter) {
    // The cast requires the presenter to be an AppLogViewModel at runtime.
    val filtersVisible by (presenter as AppLogViewModel).filtersVisible.collectAsState()
    Column(Modifier.fillMaxSize()) {
        // While filtersVisible is false the panel is removed from composition once fadeOut
        // finishes, not just hidden.
        AnimatedVisibility(
            visible = filtersVisible,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            FiltersPanel(presenter)
        }

        LazyColumn(Modifier.fillMaxSize()) {
            // Rows come from the presenter's filterItems extension on the LazyListScope.
            filterItems(presenter)
        }
    }
}
