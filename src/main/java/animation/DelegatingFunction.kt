/*
 * Implements a one-argument function object whose body is chosen by kind, with receiver holding
 * the object that each branch casts to and acts on. The branches queue animation actors, build an
 * OkHttp client with timeouts, map and resolve items, read an auth token, run tray task actions
 * with analytics, and handle focus and keys for pressable nodes and text input. Others broadcast
 * Room table invalidations, track a pull-to-refresh drag and update main-screen status. Kinds 22
 * to 25 are handed to SearchScreenFunction. Each call casts both p and receiver, so they must
 * match the kind, and any unlisted kind falls into the counter-update branch.
 */
package animation

import android.os.RemoteException
import android.util.Log
import android.view.FocusFinder
import android.view.KeyCharacterMap
import androidx.lifecycle.viewModelScope
import commands.KeyCommandAction
import app.events.ComposeOwner
import editing.CommitEdit
import editing.EditorValue
import engine.OkHttpBackend
import entities.EntityKey
import events.EventCategory
import events.Platform
import focus.FocusInterop
import focus.FocusMove
import graphics.RectConverter
import interaction.Press
import invalidation.InvalidationClient
import invalidation.ObserverRegistry
import items.SourceItem
import java.util.concurrent.TimeUnit
import jobs.FailureHandler
import keys.KeyEvents
import keys.KeyInput
import keytypes.KeyTypes
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.j_2
import kotlinx.coroutines.launch
import app.home.MainViewModel
import mapping.ItemMapper
import okhttp3.Dispatcher
import press.CancelPressAction
import press.PressableNode
import pull.PullState
import resolvers.EntityResolver
import search.OpenLinkListener
import app.search.SearchViewModel
import search.ViewModelSearchContinuation
import app.search2.OpenLinkRequest
import searchresults.ResultsState
import search.dto2.SearchLayer
import app.search2.SearchState
import selection.SelectionEditor
import app.coroutine.AuthSessionManager
import status.StatusUpdate
import text.TextSpan
import textinput.TextKeyInput
import timeouts.TimeoutSettings
import app.banner.ApproveAction
import tray.ButtonState
import app.banner.CompleteAction
import tray.OpenTaskLinkAction
import app.banner.RejectAction
import tray.TrackerTaskAction
import app.banner.TrayViewModel
import trayevents.TrayAction
import trayevents.TrayAnalytics
import trayevents.TrayEvent
import traymodal.ApproversModal
import unnamed.TrayTaskDomain

// Bound function reference that dispatches to one of several receivers selected by [kind].
class DelegatingFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    val kind: Int,
) : j_2(
    arity,
    flags,
    owner,
    receiver,
    name,
    signature,
), (Any?) -> Any? {
    /**
     * Side-effect branches return Unit; the others return a built client, a mapped or resolved
     * value, a token state, a Boolean, or the consumed drag as a Float.
     */
    override fun invoke(p: Any?): Any? {
        when (kind) {
            // The actor is only queued in the receiver's pending list; this branch never calls its
            // function.
            0 -> {
                val actor = p as AnimationActor
                (this.receiver as ActorAnimator).pending.add(actor)
                return Unit
            }
            1 -> {
                val timeouts = p as TimeoutSettings?
                val config = (this.receiver as OkHttpBackend).config
                // The builder starts from a shared prototype client, and the new Dispatcher keeps
                // this client's call queue separate from the prototype's.
                val builder = OkHttpBackend.clientPrototype.value.newBuilder()
                builder.dispatcher(Dispatcher())
                // The backend's configure hook runs before the timeouts, so any timeout given here
                // overrides one the hook set.
                config.configure.invoke(builder)
                // A null settings object or a null field leaves the builder's timeout as it was.
                if (timeouts != null) {
                    val connectTimeout = timeouts.connectTimeoutMillis
                    if (connectTimeout != null) {
                        val millis = connectTimeout.toLong()
                        // Long.MAX_VALUE means no timeout, which OkHttp expresses as 0.
                        builder.connectTimeout(if (millis == Long.MAX_VALUE) 0L else millis, TimeUnit.MILLISECONDS)
                    }
                    val socketTimeout = timeouts.socketTimeoutMillis
                    if (socketTimeout != null) {
                        val millis = socketTimeout.toLong()
                        // The socket timeout is applied to both reads and writes, with the same
                        // no-timeout mapping as the connect timeout.
                        val timeout = if (millis == Long.MAX_VALUE) 0L else millis
                        builder.readTimeout(timeout, TimeUnit.MILLISECONDS)
                        builder.writeTimeout(timeout, TimeUnit.MILLISECONDS)
                    }
                }
                return builder.build()
            }
            2 -> return (this.receiver as ItemMapper).map(p as SourceItem)
            // Kinds 3, 4 and 5 ignore the continuation and return the current token state value
            // without suspending.
            3 -> {
                val continuation = p as Continuation<*>?
                return (this.receiver as AuthSessionManager).tokenState.value
            }
            4 -> {
                val continuation = p as Continuation<*>?
                return (this.receiver as AuthSessionManager).tokenState.value
            }
            5 -> {
                val continuation = p as Continuation<*>?
                return (this.receiver as AuthSessionManager).tokenState.value
            }
            6 -> {
                val approvers = p as List<*>
                val viewModel = this.receiver as TrayViewModel
                // The approvers modal opens first, then a MORE_APPROVERS event is reported with
                // the current task and approval counts.
                viewModel.modalState.value = ApproversModal(approvers)
                val event = TrayEvent(TrayAction.MORE_APPROVERS, viewModel.taskCount, viewModel.approvalCount)
                TrayAnalytics.report(viewModel.analytics, event)
                return Unit
            }
            7 -> {
                val task = p as TrayTaskDomain
                val viewModel = this.receiver as TrayViewModel
                val link = task.link
                // A task without a link does nothing; otherwise the link is opened in a coroutine
                // in the view model's scope, which is cancelled when the view model is cleared.
                if (link != null) {
                    viewModel.viewModelScope.launch(block = OpenTaskLinkAction(viewModel, link, task, null))
                }
                return Unit
            }
            8 -> {
                val task = p as TrayTaskDomain
                val viewModel = this.receiver as TrayViewModel
                // Both the tracker coroutine and its analytics event are skipped when the task has
                // no tracker key.
                if (task.trackerKey != null) {
                    viewModel.viewModelScope.launch(block = TrackerTaskAction(viewModel, task, null))
                    val event = TrayEvent(TrayAction.TRACKER, viewModel.taskCount, viewModel.approvalCount)
                    TrayAnalytics.report(viewModel.analytics, event)
                }
                return Unit
            }
            9 -> {
                val task = p as TrayTaskDomain
                val viewModel = this.receiver as TrayViewModel
                // APPROVING is recorded and updateState is called before the coroutine launches,
                // so the pending state is published before the work starts; kinds 10 and 11 keep
                // this order with REJECTING and COMPLETING.
                viewModel.buttonStates[task.id] = ButtonState.APPROVING
                viewModel.updateState()
                viewModel.viewModelScope.launch(block = ApproveAction(viewModel, task, null))
                return Unit
            }
            10 -> {
                val task = p as TrayTaskDomain
                val viewModel = this.receiver as TrayViewModel
                viewModel.buttonStates[task.id] = ButtonState.REJECTING
                viewModel.updateState()
                viewModel.viewModelScope.launch(block = RejectAction(viewModel, task, null))
                return Unit
            }
            11 -> {
                val task = p as TrayTaskDomain
                val viewModel = this.receiver as TrayViewModel
                viewModel.buttonStates[task.id] = ButtonState.COMPLETING
                viewModel.updateState()
                viewModel.viewModelScope.launch(block = CompleteAction(viewModel, task, null))
                return Unit
            }
            12 -> {
                val taskName = p as String
                val viewModel = this.receiver as TrayViewModel
                // The link is the base URL, a slash and the task name, so base B and name N give
                // B/N.
                viewModel.openLink("${viewModel.config.baseUrl}/$taskName")
                return Unit
            }
            13 -> {
                val url = p as String
                (this.receiver as TrayViewModel).openLink(url)
                return Unit
            }
            14 -> {
                val focused = p as Boolean
                val node = this.receiver as PressableNode
                // Gaining focus only notifies the node, while losing focus cancels every press
                // still tracked for keys and then clears them.
                if (focused) {
                    node.onFocused()
                } else {
                    val interactions = node.interactions
                    val keyPresses = node.keyPresses
                    // With no interactions source no cancel is launched, but the map is still
                    // cleared and onKeyInputCancelled still runs.
                    if (interactions != null) {
                        val values = keyPresses.values
                        val metadata = keyPresses.metadata
                        // Metadata words 0 through size minus 2 are scanned, so fewer than two
                        // words means nothing is visited.
                        val lastIndex = metadata.size - 2
                        if (lastIndex >= 0) {
                            var i = 0
                            // Walks the occupied slots of the map, eight metadata bytes per word.
                            while (true) {
                                var slot = metadata[i]
                                // A word is skipped only when every byte has bit 7 set and bit 0
                                // clear; a byte below 128 marks an occupied slot.
                                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                    // The shift yields 0 while i is below lastIndex and 1 at
                                    // lastIndex, so count is 8 for earlier words and 7 for the
                                    // last one, which also ends the loop after it.
                                    val count = 8 - ((i - lastIndex).inv() ushr 31)
                                    for (j in 0 until count) {
                                        if ((slot and 0xffL) < 128L) {
                                            // The value index is word index times eight plus byte
                                            // position, so word 2, byte 3 reads values[19].
                                            val press = values[(i shl 3) + j] as Press
                                            // Each press gets its own cancel coroutine in the
                                            // node's scope, and this loop does not wait for them.
                                            node.nodeScope().launch(block = CancelPressAction(node, press, null))
                                        }
                                        slot = slot shr 8
                                    }
                                    if (count != 8) {
                                        break
                                    }
                                }
                                if (i == lastIndex) {
                                    break
                                }
                                i++
                            }
                        }
                    }
                    keyPresses.clear()
                    node.onKeyInputCancelled()
                }
                return Unit
            }
            15 -> {
                // The throwable may be null and is passed through unchanged.
                val error = p as Throwable?
                (this.receiver as FailureHandler).handleFailure(error)
                return Unit
            }
            16 -> {
                val listener = p as (() -> Any?)?
                val listeners = (this.receiver as ComposeOwner).endApplyListeners
                // A listener already in the list is not added again, so repeated registrations run
                // it once per apply.
                if (listeners.indexOf(listener) < 0) {
                    listeners.add(listener)
                }
                return Unit
            }
            17 -> {
                val direction = (p as FocusMove).value
                val view = this.receiver as ComposeOwner
                var moved = false
                // Directions 7 and 8 return false without searching, and any other direction that
                // has no view equivalent throws IllegalStateException.
                if (!FocusMove.isSame(direction, 7) && !FocusMove.isSame(direction, 8)) {
                    val viewDirection = FocusInterop.toViewDirection(direction)
                        ?: throw IllegalStateException("Invalid focus direction")
                    val bounds = view.focusedBounds()
                    val rect = if (bounds != null) RectConverter.toAndroidRect(bounds) else null
                    val finder = FocusFinder.getInstance()
                    // With no focused bounds the search starts from the focused view; otherwise it
                    // starts from their rectangle, which is also handed to the focus request.
                    val next = if (rect == null) {
                        finder.findNextFocus(view, view.findFocus(), viewDirection)
                    } else {
                        finder.findNextFocusFromRect(view, rect, viewDirection)
                    }
                    if (next != null) {
                        moved = FocusInterop.requestFocusFrom(next, viewDirection, rect)
                    }
                }
                // True only when a next view was found and accepted focus.
                return moved
            }
            18 -> {
                val changedTableIds = p as Set<Int>
                val registry = this.receiver as ObserverRegistry
                // Only the copy of the observers is made under the lock, so the remote
                // notifications below run after it is released.
                val lock = registry.lock
                lock.lock()
                val entries = try {
                    registry.observers.values.toList()
                } finally {
                    lock.unlock()
                }
                for (entry in entries) {
                    val tableIds = entry.tableIds
                    var tables: Set<String> = emptySet()
                    // An observer with no tables gets nothing, one table reuses its prebuilt set,
                    // and several tables collect the names whose ids changed, matched by position;
                    // ids [3, 5] with names [a, b] and changed {5} give {b}.
                    if (tableIds.size != 0) {
                        if (tableIds.size != 1) {
                            tables = buildSet {
                                var index = 0
                                for (tableId in tableIds) {
                                    if (changedTableIds.contains(tableId)) {
                                        add(entry.tableNames[index])
                                    }
                                    index++
                                }
                            }
                        } else if (changedTableIds.contains(tableIds[0])) {
                            tables = entry.singleTableSet
                        }
                    }
                    if (!tables.isEmpty()) {
                        val client = entry.observer.target as InvalidationClient
                        // A stopped client is skipped without any call.
                        if (client.stopped.get()) {
                            continue
                        }
                        try {
                            client.service?.notifyTablesChanged(client.clientId, tables.toTypedArray())
                        } catch (e: RemoteException) {
                            Log.w("ROOM", "Cannot broadcast invalidation", e)
                        }
                    }
                }
                return Unit
            }
            19 -> {
                val keyEvent = (p as KeyInput).nativeEvent
                val input = this.receiver as TextKeyInput
                val command: CommitEdit?
                if (keyEvent.action == 0 && !Character.isISOControl(keyEvent.unicodeChar)) {
                    val deadKeys = input.deadKeyBuffer
                    val unicodeChar = keyEvent.unicodeChar
                    val codePoint: Int?
                    if ((unicodeChar and Int.MIN_VALUE) != 0) {
                        // A dead key: remember its accent for the next character.
                        deadKeys.pendingDeadChar = unicodeChar and Int.MAX_VALUE
                        codePoint = null
                    } else {
                        val deadChar = deadKeys.pendingDeadChar
                        if (deadChar != null) {
                            deadKeys.pendingDeadChar = null
                            // A pending accent is used once; if it cannot combine, getDeadChar
                            // returns 0 and the plain character is committed without the accent.
                            val combined = KeyCharacterMap.getDeadChar(deadChar, unicodeChar)
                            codePoint = if (combined == 0) unicodeChar else combined
                        } else {
                            codePoint = unicodeChar
                        }
                    }
                    command = if (codePoint != null) {
                        // appendCodePoint writes one or two chars, so a supplementary character is
                        // committed whole.
                        CommitEdit(StringBuilder().appendCodePoint(codePoint).toString(), 1)
                    } else {
                        null
                    }
                } else {
                    command = null
                }
                val selectionMemory = input.selectionMemory
                val editable = input.editable
                var consumed = false
                if (command != null) {
                    // In a non-editable field a typed character is not consumed, and the key
                    // command mapping is not tried either.
                    if (editable) {
                        input.applyCommands(listOf(command))
                        selectionMemory.rememberedOffset = null
                        consumed = true
                    }
                } else if (KeyTypes.isSame(KeyEvents.typeOf(keyEvent), 2)) {
                    val keyCommand = input.keyMapping.commandFor(keyEvent)
                    if (keyCommand != null && (!keyCommand.editsText || editable)) {
                        val consumedRef = Ref.BooleanRef()
                        // consumedRef starts true, and the action may change it; its final value
                        // is what this branch returns.
                        consumedRef.element = true
                        val action = KeyCommandAction(keyCommand, input, consumedRef, 14)
                        val layout = input.state.layoutResult()
                        val value = input.value
                        val offsetMapping = input.offsetMapping
                        val editor = SelectionEditor(value, offsetMapping, layout, selectionMemory)
                        val text = editor.text
                        action.invoke(editor)
                        // onValueChange runs only when the selection or text differs from the
                        // value read before the action.
                        if (!TextSpan.isSame(editor.selection, value.selection) || text != value.text) {
                            val newValue = EditorValue.copyWith(value, text, editor.selection, 4)
                            input.onValueChange.invoke(newValue)
                        }
                        val undoHistory = input.undoHistory
                        if (undoHistory != null) {
                            // The snapshot is forced after every mapped command whenever an undo
                            // history exists, even if nothing changed.
                            undoHistory.forceSnapshot = true
                        }
                        consumed = consumedRef.element
                    }
                }
                return consumed
            }
            20 -> return (this.receiver as EntityResolver).resolve(p as EntityKey)
            21 -> return (this.receiver as EntityResolver).resolveAlternative(p as EntityKey)
            // Each call builds a new SearchScreenFunction with this kind and receiver and returns
            // its result.
            22, 23, 24, 25 -> return SearchScreenFunction(kind, this.receiver).invoke(p)
            26 -> {
                val delta = (p as Number).toFloat()
                val pullState = this.receiver as PullState
                val refreshing = pullState.isRefreshing()
                var consumed = 0.0f
                // While refreshing, the delta is not consumed and nothing moves.
                if (!refreshing) {
                    val pulled = pullState.pulledDistance
                    // The pulled distance never drops below zero, so the applied offset can be
                    // smaller than the delta; with 10 pulled, a delta of -30 applies only -10.
                    val newDistance = (pulled.current() + delta).coerceAtLeast(0.0f)
                    val offset = newDistance - pulled.current()
                    pulled.update(newDistance)
                    val threshold = pullState.threshold
                    val position: Float
                    // Up to the threshold the indicator follows adjustedPull directly.
                    if (pullState.adjustedPull() <= threshold.current()) {
                        position = pullState.adjustedPull()
                    } else {
                        // Beyond the threshold the indicator moves with growing resistance.
                        val ratio = Math.abs(pullState.adjustedPull() / threshold.current()) - 1.0f
                        var overshoot = 0.0f
                        if (!(ratio < 0.0f)) {
                            overshoot = ratio
                        }
                        if (overshoot > 2.0f) {
                            overshoot = 2.0f
                        }
                        // Overshoot is clamped to 0..2 and eased as x - x²/4; at twice the
                        // threshold x is 1 and the position is 1.75 thresholds, and the cap limits
                        // it to 2 thresholds.
                        val eased = overshoot - Math.pow(overshoot.toDouble(), 2.0).toFloat() / 4
                        position = threshold.current() * eased + threshold.current()
                    }
                    pullState.indicatorOffset.update(position)
                    // The offset actually applied to the pulled distance is returned, not the raw
                    // delta.
                    consumed = offset
                }
                return consumed
            }
            27 -> {
                val status = p as StatusUpdate
                MainViewModel.handleStatusUpdate(this.receiver as MainViewModel, status)
                return Unit
            }
            28 -> {
                val count = (p as Number).toInt()
                MainViewModel.updateBadge(this.receiver as MainViewModel, count)
                return Unit
            }
            else -> {
                // Every kind not matched above takes this branch, with the count truncated by
                // toInt.
                val count = (p as Number).toInt()
                MainViewModel.updateCounter(this.receiver as MainViewModel, count)
                return Unit
            }
        }
    }
}
