/*
 * A modifier node that puts itself into its requester's list when attached and takes itself out
 * when detached, so the list's relocate calls reach only attached nodes.
 */
package app.layout

import app.ui.modifier.ModifierNode

class RelocationRequesterNode : ModifierNode() {
    var requester:
            RelocationRequesterList? = null

    override val shouldAutoInvalidate: Boolean
        get() = false

    // Re-registers this node with its current requester.
    override fun onAttach() {
        val oldRequester = requester
        // Removing before adding keeps the node from being listed twice if it was already present.
        oldRequester?.requesters?.remove(this)
        if (oldRequester != null) {
            val newRequester = oldRequester
            newRequester.requesters.add(this)
        }
        requester = oldRequester
    }

    override fun onDetach() {
        val oldRequester = requester
        // The requester field is kept after detach, so a later attach registers the node again.
        if (oldRequester != null) {
            oldRequester.requesters.remove(this)
        }
    }
}
