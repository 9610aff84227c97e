@file:JvmName("ContextChecks")

package app.main

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.home.HomeCallbacks
import app.home.MainViewModel
import app.home.NavHostTabContent
import app.navhost.NavHost
import app.navigation.HomeTab
import app.onboarding.OnboardingContent
import app.calendar.widget.TimezoneAlertAction
import app.dialog.ConfirmationDialog
import app.dialog.DialogAction
import androidx.compose.ui.res.stringResource
import app.R
import app.pager.TabBarLambda as ActionSwitchLambda
import kotlinx.coroutines.flow.first
import sb.NavController

/**
 * The main screen's content: the selected tab's screens above the tab bar. The bar shows the tabs
 * the view model makes visible (ActionSwitchLambda kind 1); the selected tab is the last entry of
 * the view model's tab stack; the current onboarding, while there is one, lies over both, and the
 * time zone alert over all. MainScreen calls it, ComposeDispatcher case 26 is its restart lambda.
 */
@Composable
fun MainContent(host: HomeCallbacks) {
    val viewModel = host as MainViewModel
    val tabs = viewModel.visibleTabs.collectAsState()
    // The view model's start overlay (OverlayHost; its renderer, render.OverlayRenderHelper, exists
    // nowhere) is not drawn: it is dismissed once shown, which starts opening the app's links (runPendingActions).
    LaunchedEffect(viewModel) { viewModel.isVisible().first { it }; viewModel.dismiss() }
    val onboarding = viewModel.currentOnboardingFlow.collectAsState()
    Box(Modifier.fillMaxSize()) {
    Column(Modifier.fillMaxSize()) {
        Box(Modifier.weight(1f)) {
            @Suppress("UNCHECKED_CAST")
            NavHost(viewModel.selectedState as NavController<HomeTab>, content = NavHostTabContent.content)
        }
        Row(Modifier.fillMaxWidth()) {
            ActionSwitchLambda(1, tabs, host).Content(this)
        }
    }
        // The onboarding the view model holds (start-up check or onboarding/N) covers the screen.
        onboarding.value?.let { OnboardingContent(it) }
    }
    // The time zone alert, while a prompt is pending (its flow reports each one shown); accept and
    // decline are ActionDispatcher's kinds 17 and 18.
    val alert = viewModel.flowCollector.collectAsState(null).value as app.home.TimeZoneAlert?
    if (alert != null) {
        val manager = viewModel.timezoneRepository
        ConfirmationDialog(
            true,
            stringResource(R.string.timezone_alert_title),
            stringResource(R.string.timezone_alert_text, alert.previousName, alert.currentName),
            {},
            DialogAction(stringResource(R.string.timezone_alert_change)) { TimezoneAlertAction(17, manager).invoke() },
            DialogAction(stringResource(R.string.timezone_alert_keep)) { TimezoneAlertAction(18, manager).invoke() },
        )
    }
}
