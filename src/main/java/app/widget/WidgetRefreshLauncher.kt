package app.widget

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the refresh on the IO dispatcher so the calling coroutine's thread is not held, then has the
 * hourly work queued (scheduleVelroZo's refresh passes true as the third argument).
 */
suspend inline fun CoroutineScope.launchWidgetRefresh(context: Context, item: androidx.glance.GlanceId) {
    withContext(Dispatchers.IO) {
        scheduleVelroZo(context, item)
    }
}
