package app.widget

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the refresh on the IO dispatcher so the calling coroutine's thread is not held. The third
 * argument is always true.
 */
suspend inline fun CoroutineScope.launchWidgetRefresh(context: Context, item: q2.g_2) {
    withContext(Dispatchers.IO) {
        serviceHelper.resolveAndNotify(context, item, true)
    }
}
