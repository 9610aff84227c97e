package app.webview

import Vd.d_2
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.k

/**
 * Loads emitted URLs into the background web view.
 */
internal suspend fun footerLauncher(
    owner: LifecycleOwner,
    repository: d_2<String>,
    host: SlothWebFragment,
) = owner.k { repository.collect(WebViewSink(host = host, kind = 3)) }
