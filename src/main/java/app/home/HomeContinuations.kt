package app.home

import app.navigation.HomeTab
import app.navigation.Navigator
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The coroutines MainViewModel (and ActionRunner 22) launch, under the names they launch them by;
// each runs the suspend function of its file. The completion argument of the compiled form is
// not used: launch gives the coroutine its own.

fun ObserveCommandContinuation(navigator: Navigator, mainViewModel: MainViewModel, mainVM: MainViewModel, completion: Continuation<Unit>?): suspend CoroutineScope.() -> Unit =
    { observeCommand(navigator, mainViewModel, mainVM) }

fun ResumeAfterFlowContinuation(mainViewModel: MainViewModel, completion: Continuation<Unit>?): suspend CoroutineScope.() -> Unit =
    { resumeAfterFlow(mainViewModel) }

fun LoadOnboardingContinuation(mainViewModel: MainViewModel, mainVM: MainViewModel, completion: Continuation<Unit>?): suspend CoroutineScope.() -> Unit =
    { loadOnboarding(mainViewModel, mainVM) }

fun CheckAndShowContinuation(mainViewModel: MainViewModel, completion: Continuation<Unit>?): suspend CoroutineScope.() -> Unit =
    { checkAndShow(mainViewModel) }

fun ScheduleContinuation(mainViewModel: MainViewModel, completion: Continuation<Unit>?): suspend CoroutineScope.() -> Unit =
    { scheduleUpdate(mainViewModel) }

fun BugReportContinuation(mainViewModel: MainViewModel, completion: Continuation<Unit>?): suspend CoroutineScope.() -> Unit =
    { mainViewModel.openBugReport() }

fun OpenUrlContinuation(mainViewModel: MainViewModel, url: String, completion: Continuation<Unit>?): suspend CoroutineScope.() -> Unit =
    { openUri(mainViewModel, url) }

/** The onboarding's share button: shares a screenshot (ScreenshotDelay). */
fun ShareContinuation(mainViewModel: MainViewModel, completion: Continuation<Unit>?): suspend CoroutineScope.() -> Unit =
    { mainViewModel.screenshotDelay() }

fun RunPendingContinuation(mainViewModel: MainViewModel, completion: Continuation<Unit>?): suspend CoroutineScope.() -> Unit =
    { runPending(mainViewModel) }

/** A tab bar tap (ActionRunner 22). */
fun SwitchScreen(mainViewModel: MainViewModel, tab: HomeTab, completion: Continuation<Unit>?): suspend CoroutineScope.() -> Unit =
    { mainViewModel.switchScreen(tab) }

/** What the time zone alert flow (HomeFlowCollector 7) runs on each alert: its report. */
fun TimeZoneAlertContinuation(mainViewModel: MainViewModel, completion: Continuation<Unit>?): suspend (TimeZoneAlert?) -> Unit =
    { alert -> reportTimeZoneAlert(alert, mainViewModel) }
