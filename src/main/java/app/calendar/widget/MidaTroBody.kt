package app.calendar.widget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import app.loading.LoadingPlaceholder
import app.preview.WidgetPreview
import app.widgetpreview.WidgetPreviewState
import app.widgetupdate.LoadWidgetEffect
import app.widgetupdate.RefreshWidgetEffect
import evdebex.MidaTro
import evdebex.MidaTroUpdater

/**
 * ContentLambda's kind 1 (the image-of-the-day widget's content), kept apart so the widget builds
 * before the whole switch does.
 */
@Composable
internal fun MidaTroBody(
    widget: MidaTro?,
    context: Context?,
    updater: MidaTroUpdater?,
    previewState: MutableState<out WidgetPreviewState?>?,
) {
    // The coroutine scope is remembered once and never recreated, so effects launched from it
    // survive recompositions.
    val scope = rememberCoroutineScope()
    if (widget == null) {
        LaunchedEffect(Unit) { LoadWidgetEffect(scope, context).run() }
        LoadingPlaceholder.Placeholder()
    } else {
        // The refresh effect restarts whenever the updater, widget or context changes, because it
        // is keyed on the widget.
        LaunchedEffect(widget) { RefreshWidgetEffect(updater, widget, context, previewState).run() }
        val preview = previewState!!.value
        if (preview != null) {
            WidgetPreview.WidgetPreview(preview)
        }
    }
}
