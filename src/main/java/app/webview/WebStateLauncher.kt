package app.webview

import Vd.o0_2
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.k
import app.model3.BrowserState

/**
 * Collects the browser state flow and switches between the main web view, the progress sheet
 * and the zero screen.
 */
internal suspend fun webStateLauncher(
    owner: LifecycleOwner,
    flow: o0_2<BrowserState>,
    host: SlothWebFragment,
) = owner.k { flow.collect(WebViewSink(host = host, kind = 0)) }
