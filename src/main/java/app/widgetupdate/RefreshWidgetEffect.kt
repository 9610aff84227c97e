package app.widgetupdate

import android.content.Context
import androidx.compose.runtime.MutableState
import evdebex.MidaTro
import evdebex.MidaTroUpdater

/** The image-of-the-day widget's refresh: the updater decodes the stored state into the preview state. */
internal class RefreshWidgetEffect(
    private val updater: MidaTroUpdater?,
    widget: MidaTro?,
    context: Context?,
    previewState: MutableState<*>?,
) {
    suspend fun run() {
        updater?.update()
    }
}
