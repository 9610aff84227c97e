/*
 * Refreshes the guests widget once by resolving it through the Hilt entry point on the application
 * context and calling refreshWidget(false).
 */
package guests.widget

import android.content.Context
import dagger.hilt.EntryPoints
import ru.yandex.team.app.clean.features.widgets.guests.ui.GuestsRefreshAction

internal class GuestsRefreshCoroutine(
    private val action: GuestsRefreshAction,
    private val context: Context,
) {
    suspend fun run() {
        val widget = EntryPoints.get(
            context.applicationContext,
            GuestsEntryPoint::class.java
        ).elraNexProvider.get()
        widget.refreshWidget(false)
    }
}
