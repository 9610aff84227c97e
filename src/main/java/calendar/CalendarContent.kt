package calendar

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import app.callback.Callback
import app.calendar.web.CalendarWebView
import app.navigation.HomeTab

/**
 * The calendar screen (CalendarScreen): the calendar web view. With no [url] it is the calendar
 * tab's root and loads the calendar page; otherwise it opens [url] (a calendar path and query)
 * under the calendar's address. [backstackPosition] is the number of screens below it on the
 * calendar tab (0 for the tab's root).
 */
@Composable
fun CalendarContent(url: String?, backstackPosition: Int) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    var pageCanGoBack by remember { mutableStateOf(false) }
    val webView = remember(url, backstackPosition) {
        CalendarWebView(context, backstackPosition, HomeTab.Calendar.name, url == null).apply {
            canGoBackListener = Callback { pageCanGoBack = canGoBack() }
            if (url == null) {
                CalendarWebView.loadCalendarUrl(this)
            } else {
                loadUrlWithParams("${CalendarWebView.calendarUrlOf(this)}$url")
            }
        }
    }

    // The web view pauses and resumes with the screen (it reports the network state on resume).
    DisposableEffect(lifecycleOwner, webView) {
        lifecycleOwner.lifecycle.addObserver(webView)
        onDispose { lifecycleOwner.lifecycle.removeObserver(webView) }
    }

    // Reselecting the calendar tab scrolls the tab's calendar to its bottom.
    if (webView.isTabView) {
        LaunchedEffect(webView) {
            webView.calendarManager.scrollToBottomRequests.collect { webView.pageDown(true) }
        }
    }

    // Back goes through the page's history first.
    BackHandler(enabled = pageCanGoBack) { webView.goBack() }

    AndroidView(
        factory = { webView },
        modifier = Modifier.fillMaxSize(),
        onRelease = { it.destroy() },
    )
}
