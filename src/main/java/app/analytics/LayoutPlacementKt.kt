package app.analytics

// Moved verbatim from CalendarLayerKt.kt (a merged file): layout placement, not the calendar layer event.

import androidx.appcompat.widget.AppCompatTextView as AppCompatTextViewCompat
import Q0.Measurable
import Q0.PlacementScope
import androidx.compose.ui.layout.layoutId
import com.yandex.passport.internal.network.backend.requests.R1_2
import Ej.WidgetFrame
import app.navigation2.DispatchingLambda
import ic.CollectionUtils2
import vh.AnalyticsError
import vh.Platform
import w1.LayoutIdParent
import w1.LayoutState
import analytics.AnalyticsReporter

fun PlacementScope.placeWithFrameTransform(placeable: AppCompatTextViewCompat, transform: WidgetFrame) {
    // Frames of this kind are never placed.
    if (transform.kind == 8) {
        return
    }
    // No transform values set: plain placement without a layer.
    if (transform.rotationX.isNaN() && transform.rotationY.isNaN() && transform.rotationZ.isNaN() &&
        transform.translationX.isNaN() && transform.translationY.isNaN() && transform.translationZ.isNaN() &&
        transform.scaleX.isNaN() && transform.scaleY.isNaN() && transform.alpha.isNaN()
    ) {
        // Left in the high 32 bits, top in the low 32 bits, the same packing used by
        // containsPoint.
        PlacementScope.place(
            this,
            placeable,
            ((transform.left - 0).toLong() shl 32) or ((transform.top - 0).toLong() and 0xffffffffL)
        )
        return
    }
    // Passes the frame on so the layer can apply rotation, scale, translation and alpha.
    val lambda = DispatchingLambda(22, transform)
    // Elevation falls back to 0 when translationZ is unset (NaN), since the layer needs a real
    // value.
    placeWithLayer(
        placeable, transform.left - 0, transform.top - 0,
        if (transform.translationZ.isNaN()) 0f else transform.translationZ, lambda
    )
}

fun syncMeasurablesToState(state: LayoutState, measurables: List<Measurable>) {
    for (i in 0 until measurables.size) {
        val measurable = measurables[i]
        var id: Any? = measurable.layoutId
        // Measurables without a layout id are looked up under a fixed fallback key, so many of
        // them can map to one node.
        if (id == null) {
            val parentData = measurable.parentData()
            if (parentData is LayoutIdParent) {
                val layoutIdParent = parentData
            }
            id = R1_2(27)
        }
        // Ids are matched by their string form, so ids with equal toString values map to the same
        // node.
        val node = state.findNode(id.toString())
        // A measurable with no matching node is skipped, with no error.
        if (node != null) {
            node.measurableRef = measurable
            val helper = node.helper
            // The helper is optional; when present it must point at the same measurable as the
            // node.
            if (helper != null) {
                helper.measurable = measurable
            }
        }
        val parentData = measurable.parentData()
        if (parentData is LayoutIdParent) {
            val layoutIdParent = parentData
        }
    }
}
