package app.webview

import Vd.d_2
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.k

/**
 * Posts a task carrying each emitted string onto the main web view.
 */
internal suspend fun postLauncher(
    owner: LifecycleOwner,
    repository: d_2<String>,
    host: SlothWebFragment,
) = owner.k { repository.collect(WebViewSink(host = host, kind = 4)) }
