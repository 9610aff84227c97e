package app.webview

import Vd.e_2
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.k

/**
 * Calls [SlothWebFragment.handleEvent] on each emission.
 */
internal suspend fun reloadLauncher(
    owner: LifecycleOwner,
    eventSource: e_2<Unit>,
    host: SlothWebFragment,
) = owner.k { eventSource.collect(WebViewSink(host = host, kind = 5)) }
