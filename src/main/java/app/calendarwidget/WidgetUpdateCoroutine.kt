/*
 * Runs fetcher's forced refresh on the IO dispatcher and suspends the caller until it completes.
 */
package app.calendarwidget

import android.content.Context
import androidx.glance.GlanceId as g_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class handler(
    val context: Context,
    val component: g_2?
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            fetcher(context, component).run()
        }
    }
}
