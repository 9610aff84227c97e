package app.webview

import Vd.o0_2
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.k

/**
 * Toggles the bug view's visibility from boolean emissions.
 */
internal suspend fun bugLauncher(
    owner: LifecycleOwner,
    flow: o0_2<Boolean>,
    host: SlothWebFragment,
) = owner.k { flow.collect(WebViewSink(host = host, kind = 1)) }
