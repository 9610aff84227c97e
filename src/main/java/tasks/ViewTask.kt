package tasks

import app.calendar.web.CalendarWebView

/**
 * A task posted to a view's thread; [kind] selects the work and [target] is the view. Kind 1 is
 * posted by the calendar page client for every request the page makes (off the main thread): it
 * tells the calendar web view's back listener to read the view's history again.
 */
class ViewTask(
    val kind: Int,
    val target: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            1 -> (target as CalendarWebView).canGoBackListener?.run()
        }
    }
}
