/*
 * Status starts as Closed and is held in MutableState, so Compose observes its changes.
 */
package app.contextmenu

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Holds the current [Status] of a context menu.
 */
class ContextMenuState {

    val status: MutableState<Status> = mutableStateOf(Status.Closed)

    /**
     * Equality and hash code follow the current status value, so both change whenever status is
     * set.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ContextMenuState) return false
        return other.status.value == status.value
    }

    override fun hashCode(): Int {
        return status.value.hashCode()
    }

    override fun toString(): String {
        return "ContextMenuState(status=${status.value})"
    }
}
