package ranging

import android.content.Context

/**
 * The beacon ranging client that the positioning tracker is built with: it holds the context that
 * sensing.RangingStartJob takes the beacon manager from. The view-model table builds it with
 * [kind] 4, which no caller reads.
 */
class RangingClient(val context: Context, kind: Int)
