/*
 * Routes UI actions through one function-reference class, where invoke chooses its action from
 * kind alone and casts the bound receiver to the type that action needs. Kinds 0 and 1 act on
 * AppLogViewModel filters, kinds 2 to 6 are forwarded to SettingsSheetAction with the same kind,
 * and the later kinds reload account info, close the open ExportModes screen, run a pending task,
 * flush queued focus invalidations, or clear focus on a FocusOwnerImpl. Name and signature are
 * handed only to the base class and to SettingsSheetAction. reportClientEvent wraps
 * SessionLogger.report with defaults.
 */
package app.filters.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusEventModifierNode
import androidx.compose.ui.focus.FocusInvalidationManager
import androidx.compose.ui.focus.FocusOwnerImpl
import androidx.compose.ui.focus.FocusStateImpl
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.requireLayoutNode
import androidx.lifecycle.viewModelScope
import app.debugmenu.AccountInfoViewModel
import app.debugmenu.AppLogViewModel
import app.debugmenu.ExportModesViewModel
import app.debugmenu.SettingsSheetAction
import app.debugmenu.SettingsViewModel
import app.navigation2.closeScreen
import listitems.ExportModes
import app.session.SessionLogger
import app.styleables.Platform
import app.styleables.TapEvent
import app.tasks.PendingTask
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

/**
 * By default the event is reported with no comment, for both ANDROID and IOS.
 */
internal fun SessionLogger.reportClientEvent(
    eventName: String,
    section: String?,
    eventType: TapEvent,
    comment: String? = null,
    platforms: List<Platform> = listOf(Platform.ANDROID, Platform.IOS)
) {
    report(eventName, section, eventType, comment, platforms)
}

/**
 * Bound function reference whose target is selected by [kind].
 */
internal class SettingsActionHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {

    /**
     * The receiver has to match the type its kind expects, otherwise the cast throws a
     * ClassCastException.
     */
    override fun invoke() {
        when (kind) {
            0 -> {
                val filtersOpened = (receiver as AppLogViewModel).filtersOpened
                filtersOpened.value = !filtersOpened.value
            }
            1 -> {
                val viewModel = receiver as AppLogViewModel
                viewModel.viewModelScope.launch { viewModel.clearFilters() }
            }
            // Kind is passed on unchanged, so SettingsSheetAction picks its own branch for 2 to 6.
            2, 3, 4, 5, 6 -> SettingsSheetAction(0, receiver, SettingsViewModel::class.java, name, signature, 0, kind)()
            7 -> (receiver as AccountInfoViewModel).reload()
            8 -> {
                val viewModel = receiver as ExportModesViewModel
                // The key is the qualified class name followed by "#"; if no entry matches,
                // requireNotNull throws IllegalArgumentException carrying this message.
                val entry = requireNotNull(viewModel.navigator.openedScreens["${ExportModes::class.qualifiedName}#"]) {
                    "Screen ${ExportModes::class.qualifiedName}# should be already opened"
                }
                closeScreen(entry)
            }
            9 -> (receiver as PendingTask).run()
            10 -> {
                val manager = receiver as FocusInvalidationManager
                val activeNode = manager.activeFocusTargetNode.get()
                val inactive = FocusStateImpl.Inactive
                val targetNodes = manager.focusTargetNodes
                val eventNodes = manager.focusEventNodes
                // With no active target, every queued event node is told it is Inactive.
                if (activeNode == null) {
                    eventNodes.forEach { it.onFocusEvent(inactive) }
                } else if (activeNode.isAttached) {
                    // The target is re-evaluated only if it was queued itself.
                    if (targetNodes.contains(activeNode)) {
                        activeNode.invalidateFocus()
                    }
                    val activeState = activeNode.focusState
                    check(activeNode.node.isAttached) { "visitAncestors called on an unattached node" }
                    // Event nodes above more than one focus target only see the active parent state
                    var node: Modifier.Node? = activeNode.node
                    var layoutNode: LayoutNode? = activeNode.requireLayoutNode()
                    var focusTargetCount = 0
                    while (layoutNode != null) {
                        // A layout node whose aggregate kind set misses the 0x1400 mask is skipped
                        // without visiting its nodes.
                        if ((layoutNode.nodes.head.aggregateChildKindSet and 0x1400) != 0) {
                            while (node != null) {
                                val kindSet = node.kindSet
                                if ((kindSet and 0x1400) != 0) {
                                    if ((kindSet and 0x400) != 0) {
                                        focusTargetCount++
                                    }
                                    if (node is FocusEventModifierNode && eventNodes.contains(node)) {
                                        // For example, the event node gets activeState while the
                                        // count is 0 or 1, but once a second 0x400 node has been
                                        // passed on the way up the count is 2 and it gets
                                        // ActiveParent.
                                        if (focusTargetCount <= 1) {
                                            node.onFocusEvent(activeState)
                                        } else {
                                            node.onFocusEvent(FocusStateImpl.ActiveParent)
                                        }
                                        // Removal means the node is notified once here and is
                                        // skipped by the Inactive pass below.
                                        eventNodes.remove(node)
                                    }
                                }
                                node = node.parent
                            }
                        }
                        layoutNode = layoutNode.parent
                        // The climb carries on from the tail of the parent layout node's chain.
                        node = layoutNode?.nodes?.tail
                    }
                    // Queued event nodes that were not on the ancestor path are reported Inactive.
                    eventNodes.forEach { it.onFocusEvent(inactive) }
                }
                manager.invalidateOwnerFocusState()
                targetNodes.clear()
                eventNodes.clear()
                // Both queues are emptied and the flag is reset, so a later invalidation can be
                // scheduled again.
                manager.isInvalidationScheduled = false
            }
            else -> {
                // Every kind above 10 lands here; focus is cleared only when there is no active
                // target or the root is Inactive.
                val owner = receiver as FocusOwnerImpl
                if (owner.activeFocusTargetNode == null || owner.rootFocusNode.focusState == FocusStateImpl.Inactive) {
                    owner.onClearFocusForOwner()
                }
            }
        }
    }
}
