package app.webview

import Vd.d_2
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.k

/**
 * Posts a task onto the main web view on each emission.
 */
internal suspend fun clearLauncher(
    owner: LifecycleOwner,
    repository: d_2<Unit>,
    host: SlothWebFragment,
) = owner.k { repository.collect(WebViewSink(host = host, kind = 6)) }
