/*
 * Keeps the requester nodes registered with this list and asks each of them, in list order, to
 * bring a given rectangle into view.
 */
package app.layout

import app.ui.geometry.Bounds
import app.ui.helpers.AppHelpers
import app.widget.util.ItemVector

class RelocationRequesterList {
    val requesters:
            ItemVector<RelocationRequesterNode> = ItemVector(arrayOfNulls(16))

    suspend fun relocate(rect: Bounds) {
        // Size and backing array are read once before the loop; the array is nullable, so each
        // slot is cast to a node.
        val nodeCount = requesters.size
        val currentRequester = requesters.content
        for (i in 0 until nodeCount) {
            AppHelpers.bringIntoView(currentRequester[i] as RelocationRequesterNode, { rect })
        }
    }
}
