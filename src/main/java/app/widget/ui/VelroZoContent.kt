package app.widget.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.ui.compose.callComposable
import badgestate.BadgeBalanceState

/**
 * The benefits widget's content of its stored state: the first commit's layout
 * (app/ui/compose/VelroZoContent, the kind that chooses between loading, the balance and the error).
 */
@Composable
fun VelroZoContent(state: BadgeBalanceState) = currentComposer.callComposable(app.ui.compose.VelroZoContent(state, 1))
