/*
 * Builds a coroutine block that forwards a bring-into-view request for the given node and bounds
 * provider.
 */
package app.layout

import app.layout.scroll.BoundsProvider
import app.ui.helpers.AppHelpers
import kotlinx.coroutines.CoroutineScope

internal fun requesterBringIntoView(
    node: RelocationResponderNode,
    bounds: BoundsProvider
): suspend CoroutineScope.() -> Unit = {
    AppHelpers.bringIntoView(node, bounds)
}
