package app.frames

import android.view.Choreographer
import app.metrica.HistogramsManager

/**
 * A frame callback that ends a timing on the next frame; [kind] 3 ends the search's
 * ("search", which SearchViewModel starts before it fetches).
 */
class FrameCallbackTask(
    private val kind: Int,
    private val target: Any,
) : Choreographer.FrameCallback {
    override fun doFrame(frameTimeNanos: Long) {
        when (kind) {
            3 -> (target as HistogramsManager).trackHistogram("search")
        }
    }
}
