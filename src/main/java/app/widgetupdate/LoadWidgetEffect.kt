package app.widgetupdate

import android.content.Context
import evdebex.scheduleEvdeBexWork
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch

/**
 * The image-of-the-day widget's first load, with nothing stored yet: the first fetch and the hourly
 * work, launched in the widget's scope. The fetch's own writes of the state redraw the widget, so it
 * is not cancelled with the content that started it.
 */
internal class LoadWidgetEffect(private val scope: CoroutineScope, private val context: Context?) {
    fun run() {
        val context = context ?: return
        scope.launch(NonCancellable) { scheduleEvdeBexWork(context) }
    }
}
