/*
 * Holds the sealed base of the event payloads, plus a companion helper that turns a vertical
 * anchor into a four-value builder and sends it through the host's sink under the host's name.
 */
package app.analytics

import Dj.ArrayBuilder
import Dj.Builder
import Dj.FloatValue
import Dj.Sink
import P5.AppHelpers
import android.util.Log
import q6.WidgetHost
import w1.Anchor

public sealed class AnalyticsEvent {

    public companion object {
        @JvmStatic
        public fun applyVerticalAnchor(helper: WidgetHost, anchor: Anchor, margin: Float = 0f) {
            val goneMargin = 0f
            // Only indexes -2, -1, 0 and 1 are named; any other index is logged as an error and
            // treated as "start".
            val anchorName = when (anchor.index) {
                -2 -> "start"
                -1 -> "end"
                0 -> "left"
                1 -> "right"
                else -> {
                    Log.e("CCL", "verticalAnchorIndexToAnchorName: Unknown vertical index")
                    "start"
                }
            }

            // The order is id, name, margin, then a fixed zero: index 0, id 7 and margin 8f give
            // "7", "left", 8.0, 0.0.
            val builder: Builder = ArrayBuilder(CharArray(0))
            builder.add(AppHelpers.createCharReader(anchor.id.toString()))
            builder.add(AppHelpers.createCharReader(anchorName))
            builder.add(FloatValue(margin))
            builder.add(FloatValue(goneMargin))
            // Both casts throw if the host's sink or name is not of the expected type.
            val sink = helper.sink as Sink
            sink.send(helper.name as String, builder)
        }
    }
}
