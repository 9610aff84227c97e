/*
 * Reacts to each value emitted into a flow by changing the host fragment's views. The kind chosen
 * at construction fixes the action: switching screens by browser state, showing the bug view,
 * loading a URL, posting a task or calling handleEvent. Each launcher collects its flow with a
 * sink of one fixed kind.
 */
package app.webview

import android.view.View
import app.background.task.DispatchTask
import app.model3.BrowserState
import app.model3.ContentState
import app.model3.LoadingState
import app.model3.ZeroState
import kotlinx.coroutines.flow.FlowCollector
import tasks.ViewPostTask

class WebViewSink(
    private val host: SlothWebFragment,
    private val kind: Int,
) : FlowCollector<Any?> {

    /**
     * The value is cast to the type its kind expects, so a flow of another type throws
     * ClassCastException. Kinds outside 0 to 5 ignore the value and post ViewPostTask(12, host).
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Each state leaves exactly one of the three views visible; LoadingState, for example,
            // shows only sheetProgress.
            0 -> {
                val state = value as BrowserState
                when {
                    state == LoadingState -> {
                        host.binding.mainWebview.visibility = View.GONE
                        host.binding.sheetProgress.visibility = View.VISIBLE
                        host.binding.zeroScreen.visibility = View.GONE
                    }
                    state == ZeroState -> {
                        host.binding.mainWebview.visibility = View.GONE
                        host.binding.sheetProgress.visibility = View.GONE
                        host.binding.zeroScreen.visibility = View.VISIBLE
                    }
                    state == ContentState -> {
                        host.binding.mainWebview.visibility = View.VISIBLE
                        host.binding.sheetProgress.visibility = View.GONE
                        host.binding.zeroScreen.visibility = View.GONE
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            1 -> {
                host.binding.bug.visibility =
                    if (value as Boolean) View.VISIBLE else View.GONE
            }
            2 -> host.binding.mainWebview.loadUrl(value as String)
            3 -> host.binding.backgroundWebview.loadUrl(value as String)
            4 -> {
                // post runs the DispatchTask later on the view's queue, after emit has returned.
                host.binding.mainWebview.post(DispatchTask(5, host, value as String, false))
            }
            5 -> host.handleEvent()
            else -> host.binding.mainWebview.post(ViewPostTask(12, host))
        }
    }
}
