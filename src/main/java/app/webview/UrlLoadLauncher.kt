package app.webview

import Vd.d_2
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.k

/**
 * Loads emitted URLs into the main web view.
 */
internal suspend fun urlLoadLauncher(
    owner: LifecycleOwner,
    repository: d_2<String>,
    host: SlothWebFragment,
) = owner.k { repository.collect(WebViewSink(host = host, kind = 2)) }
