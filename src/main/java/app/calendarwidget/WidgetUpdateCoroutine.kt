package app.calendarwidget

import android.content.Context
import q2.g_2

class handler(
    val context: Context,
    val component: g_2?
) {
    suspend fun run() {
        // The refresh runs inside the given context rather than the caller's.
        Sd.E_2.M(Zd.d_2.b) {
            fetcher(context, component).run()
        }
    }
}
