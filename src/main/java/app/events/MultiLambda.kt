/*
 * Packs many unrelated one-argument callbacks into one function object: caseId picks a branch of
 * the when in invoke, target and arg hold the two captured values that branch casts to its own
 * types, and the call argument supplies the per-call input. The branches cover frame-callback
 * removal, composition content setup, key handling for text fields, placement of measured
 * children, link shape clipping, regex match tracking, selection and context menu updates, lazy
 * list state, channel shutdown, request execution, form and JSON filling, analytics reporting, and
 * layout parameter or constraint setup. Any caseId outside 0..28 runs the last branch, so a wrong
 * caseId shows up only as a failed cast.
 */
package app.events

import android.util.Log
import android.view.Choreographer
import android.view.View
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import app.anchors.Anchor
import app.collections.ContentLambda
import app.commands.SlothCommand
import app.common.Helpers
import app.composition.SnapshotHolder
import app.constraints.ConstraintBuilder
import app.constraints.ConstraintScope
import app.constraints.Link
import app.constraints.MarginLink
import app.constraints.Side
import app.contextmenu.ContextMenuHost
import app.contextmenu.ContextMenuState
import app.coordinator.BehaviorLayoutParams
import app.dimens.Dimens
import app.dispatch2.ActionDispatcher
import app.effects.DisposableAction
import app.graphics.OutlinePath
import app.graphics.ShapeScope
import app.handlers.ElementHandlers
import app.input.KeyEventWrapper
import app.input.KeyEvents
import app.items.IndexedItemLambda
import app.labels.MenuLabel
import app.layouts.CoordinatorLayoutBuilder
import app.layouts.LinearLayoutBuilder
import app.lists.LazyLayoutInfo
import app.lists.LazyState
import app.lists.LazyStateSnapshot
import app.placement.Placeable
import app.placement.PlacementScope
import app.selection.RangeUpdateBlock
import app.selection.Selection
import app.selection.SelectionManager
import app.selection.SelectionMenuAction
import app.selection.TextSelectionHandler
import app.shapes.PathShape
import app.snapshots.StateBox
import app.sources.InteractionKey
import app.state.ValueSnapshot
import app.styleables.FocusManager
import app.styleables.InteractionSource
import app.styleables.ParamsMap
import app.text.AnnotatedRange
import app.text.StyledRange
import app.text.TextLayout
import app.ui.ContentHelper
import app.ui.HandleState
import app.ui.StateMatcher
import app.ui.TextFieldManager
import app.ui.TextLayoutHolder
import app.ui.TextLinkState
import app.ui.TextMenuAction
import app.ui.support.UiHelpers
import app.units.PositionValue
import app.util.IntCompare
import com.yandex.passport.AppResources
import com.yandex.passport.api.ResourceUserInfo
import com.yandex.passport.common.coroutine.AppCoroutineScopes
import com.yandex.passport.common.network.FormRequestBuilder
import com.yandex.passport.internal.analytics.SsoEvent
import com.yandex.passport.internal.network.backend.requests.CompletionPostponedParams
import com.yandex.passport.internal.network.backend.requests.DisableAuthRequestParams
import com.yandex.passport.internal.network.backend.requests.DisableAuthSuspendLambda
import com.yandex.passport.internal.network.backend.requests.ExecuteRequestContinuation
import com.yandex.passport.internal.network.backend.requests.SimpleRequestFactory
import com.yandex.passport.internal.network.backend.requests.SimpleRequestParams
import com.yandex.passport.internal.network.backend.requests.SuspendingRequestContinuation
import com.yandex.passport.internal.network.backend.requests.UsingMasterTokenRequest
import com.yandex.passport.internal.network.backend.requests.UsingMasterTokenRequest2
import com.yandex.passport.internal.sloth.EulaDocument
import com.yandex.passport.internal.sloth.performers.EulaStringsPerformer
import com.yandex.passport.internal.sloth.performers.SmsCodePerformer
import com.yandex.passport.internal.sloth.performers.UpdateStateCoroutine
import com.yandex.passport.internal.sso.SsoAccountsProvider
import com.yandex.passport.internal.sso.SsoApplication
import com.yandex.passport.internal.ui.bouncer.error.ErrorScreenLayout
import com.yandex.passport.internal.ui.bouncer.loading.LoadingView2
import com.yandex.passport.internal.ui.bouncer.loading.LoadingView3
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutContent
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutLayout
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The three fields are set once at construction and never reassigned, so one instance can be
 * invoked repeatedly; some branches change the objects the fields refer to, such as the IntRefs in
 * case 9 or the composition in case 1.
 */
class MultiLambda(
    @JvmField val caseId: Int,
    @JvmField val target: Any?,
    @JvmField val arg: Any?,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Most branches return Unit. Cases 3 and 5 return a Boolean handled flag, 6 returns a new
     * DisposableAction, 9 returns a string, 14 and 15 return whatever the item lambda returns, and
     * 17 to 19 return the result of Helpers.runBlockingResult.
     */
    override fun invoke(_p: Any?): Any? {
        // These four sides are read once per call, but only case 25 and the fallback branch use
        // them.
        val end = Side.END
        val start = Side.START
        val bottom = Side.BOTTOM
        val top = Side.TOP
        return when (caseId) {
            // Unregisters the frame callback held in arg from the dispatcher's Choreographer, so
            // it is not called on a later frame.
            0 -> {
                ((target as UiDispatcher).choreographer as Choreographer).removeFrameCallback(arg as FrameTickCallback)
                Unit
            }
            1 -> {
                // The call argument supplies the view tree owners, whose lifecycle decides whether
                // content is applied now or only stored.
                val owners = _p as ViewTreeOwners
                val composition = target as WrappedComposition
                // Once the composition is disposed nothing happens, so a late owners callback
                // cannot set content on it again.
                if (!composition.disposed) {
                    val lifecycle = owners.lifecycleOwner.lifecycle
                    val content = arg as ContentLambda
                    // The content is stored on every call, even when it is not applied immediately
                    // below.
                    composition.lastContent = content
                    // On the first call the lifecycle is only remembered and observed; the content
                    // is not set directly on this path.
                    if (composition.addedLifecycle == null) {
                        composition.addedLifecycle = lifecycle
                        lifecycle.addObserver(composition)
                    } else if (lifecycle.currentState >= Lifecycle.State.CREATED) {
                        // Later calls apply the content right away only when the lifecycle is at
                        // least CREATED; below that, storing lastContent is the only change.
                        val wrapped = CompositionContent(composition, content, 1)
                        val composer = ContentLambda(-2000640158, wrapped, true)
                        composition.original.setContent(composer)
                    }
                }
                Unit
            }
            2 -> {
                // The callback runs only when the new snapshot differs from target by equals, so
                // an equal value, or null following null, produces no call.
                val v = _p as ValueSnapshot?
                if (target as ValueSnapshot? != v) {
                    (arg as (ValueSnapshot?) -> Unit).invoke(v)
                }
                Unit
            }
            3 -> {
                // The returned flag tells the caller whether the key event was consumed; it stays
                // false unless the condition below matches.
                var handled = false
                val event = (_p as KeyEventWrapper).nativeEvent
                // Back key (4) while the selection handles are shown
                if ((target as TextFieldManager).handleState() == HandleState.Selection &&
                    event.keyCode == 4 &&
                    IntCompare.isEqual(KeyEvents.type(event), 1)
                ) {
                    (arg as TextSelectionHandler).clearSelection(null)
                    // This is the only path that consumes the event, so every other key passes
                    // through.
                    handled = true
                }
                handled
            }
            4 -> {
                // Places every child collected from target at the offset its position lambda
                // yields.
                val stats = _p as PlacementScope
                val provider = (arg as TextLayoutHolder).layoutProvider
                val params = ContentHelper.collectPlacements(target as List<*>, provider)
                // When collectPlacements returns null nothing is placed. A child whose lambda is
                // null is placed at packed offset 0.
                if (params != null) {
                    for (i in 0 until params.size) {
                        val item = params[i] as Pair<*, *>
                        val key = item.first as Placeable
                        val f = item.second as (() -> Any?)?
                        val value = if (f != null) (f.invoke() as PositionValue).packedValue else 0L
                        PlacementScope.place(stats, key, value)
                    }
                }
                Unit
            }
            5 -> {
                // The whole branch requires a non-virtual device that supports source 513, an
                // event of type 2 and an event source other than 257; in every other case false is
                // returned.
                var handled = false
                val event = (_p as KeyEventWrapper).nativeEvent
                val device = event.device
                // D-pad keys (19..22) move the focus, the center key (23) shows the keyboard
                if (device != null && device.supportsSource(513) && !device.isVirtual &&
                    IntCompare.isEqual(KeyEvents.type(event), 2) && event.source != 257
                ) {
                    // Key codes are tested in the order 19, 20, 21, 22, 23 and only the first
                    // match acts. For the four focus keys the moveFocus result becomes the handled
                    // value, so a refused move lets the event through.
                    val isUp = ContentHelper.hasKeyCode(19, event)
                    val origin = target as FocusManager
                    if (isUp) {
                        handled = (origin as InteractionSource).moveFocus(5)
                    } else if (ContentHelper.hasKeyCode(20, event)) {
                        handled = (origin as InteractionSource).moveFocus(6)
                    } else if (ContentHelper.hasKeyCode(21, event)) {
                        handled = (origin as InteractionSource).moveFocus(3)
                    } else if (ContentHelper.hasKeyCode(22, event)) {
                        handled = (origin as InteractionSource).moveFocus(4)
                    } else if (ContentHelper.hasKeyCode(23, event)) {
                        val consumer = (arg as TextFieldManager).keyboardController
                        if (consumer != null) {
                            (consumer as DelegatingKeyboardController).show()
                        }
                        // Key 23 counts as handled even when there is no keyboard controller to
                        // show.
                        handled = true
                    }
                }
                handled
            }
            6 -> {
                // Only builds and returns the action over the holder and key; nothing is executed
                // here.
                DisposableAction(9, target as SnapshotHolder, arg as InteractionKey)
            }
            7 -> {
                // A clip shape outlining the link text is set only when the matcher returns true,
                // a text layout exists and the visible range is non-null. Otherwise the scope is
                // left untouched.
                val scope = _p as ShapeScope
                val linkState = target as TextLinkState
                var path: OutlinePath? = null
                if (StateMatcher(linkState, 2).invoke() as Boolean) {
                    val layout = linkState.layoutState.value as TextLayout?
                    if (layout != null) {
                        val range = TextLinkState.visibleRange(arg as AnnotatedRange, layout)
                        if (range != null) {
                            val rangeStart = range.start
                            val rangeEnd = range.end
                            path = layout.pathForRange(rangeStart, rangeEnd)
                            val firstBox = layout.boundingBox(rangeStart)
                            // The range end is exclusive, so the last character of the link sits
                            // at end - 1.
                            val lastOffset = rangeEnd - 1
                            val lastBox = layout.boundingBox(lastOffset)
                            val paragraphs = layout.paragraphs
                            // For a range on one line the left edge is the smaller left of the
                            // first and last character boxes; a range spanning several lines uses
                            // 0.
                            val left = if (paragraphs.lineForOffset(rangeStart) == paragraphs.lineForOffset(lastOffset)) {
                                minOf(lastBox.left, firstBox.left)
                            } else {
                                0.0f
                            }
                            val startBits = left.toRawBits().toLong()
                            val endBits = firstBox.top.toRawBits().toLong()
                            // Packs the raw bits of two floats into one Long, left in the high 32
                            // bits and top in the low 32 bits. For example, left 10f and top 5f
                            // give 0x41200000_40A00000.
                            val packed = (startBits shl 32) or (endBits and 0xffffffffL)
                            // Flipping the sign bit of both packed floats negates the offset
                            path.translate(packed xor (Long.MIN_VALUE or 0x80000000L))
                        }
                    }
                }
                val result = if (path != null) {
                    PathShape(9, path)
                } else {
                    null
                }
                // The same shape both outlines and clips the content.
                if (result != null) {
                    scope.setShape(result)
                    scope.setClip(true)
                }
                Unit
            }
            8 -> {
                // Places the fixed-position children from target first, then the lazily positioned
                // ones from arg. Either list may be null and is then skipped, and as in case 4 a
                // null position lambda places the child at 0.
                val stats = _p as PlacementScope
                val tmp0 = target as ArrayList<*>?
                if (tmp0 != null) {
                    for (i in 0 until tmp0.size) {
                        val item = tmp0[i] as Pair<*, *>
                        PlacementScope.place(stats, item.first as Placeable, (item.second as PositionValue).packedValue)
                    }
                }
                val tmp1 = arg as ArrayList<*>?
                if (tmp1 != null) {
                    for (i in 0 until tmp1.size) {
                        val item = tmp1[i] as Pair<*, *>
                        val key = item.first as Placeable
                        val f = item.second as (() -> Any?)?
                        val value = if (f != null) (f.invoke() as PositionValue).packedValue else 0L
                        PlacementScope.place(stats, key, value)
                    }
                }
                Unit
            }
            9 -> {
                // Across calls that share the same two IntRefs, target keeps the start of the
                // first match (it stays -1 until a match is seen) and arg keeps the index just
                // past the latest match. For example, matches at 2..4 and then 7..9 leave target 2
                // and arg 10.
                val match = _p as MatchResult
                val firstStart = target as Ref.IntRef
                if (firstStart.element == -1) {
                    firstStart.element = match.range.first
                }
                // range.last is inclusive, hence the + 1.
                val afterEnd = match.range.last + 1
                (arg as Ref.IntRef).element = afterEnd
                ""
            }
            10 -> {
                // With UNDISPATCHED start the update block runs on the calling thread until its
                // first suspension, before launch returns.
                val range = _p as StyledRange
                val coroutineStart = CoroutineStart.UNDISPATCHED
                val block = RangeUpdateBlock(arg as InputSessionHost, range, null)
                (target as CoroutineScope).launch(start = coroutineStart, block = block)
                Unit
            }
            11 -> {
                // The manager receives the selection before the callback does, and both get the
                // same Selection object.
                val selection = _p as Selection
                (target as SelectionManager).updateSelection(selection)
                (arg as (Selection) -> Unit).invoke(selection)
                Unit
            }
            12 -> {
                // Copy is added only when something is selected, and Select All only when not all
                // text is selected. Both items share the menu state and the manager, and the last
                // SelectionMenuAction argument, 0 or 1, tells them apart.
                val menuHost = _p as ContextMenuHost
                val copy = TextMenuAction.Copy
                val controller = arg as SelectionManager
                val hasSelection = controller.hasSelection()
                val state = target as ContextMenuState
                if (hasSelection) {
                    ContextMenuHost.addItem(menuHost, MenuLabel(8, copy), SelectionMenuAction(state, controller, 0))
                }

                val selectAll = TextMenuAction.SelectAll
                if (!controller.isEntireTextSelected()) {
                    ContextMenuHost.addItem(menuHost, MenuLabel(8, selectAll), SelectionMenuAction(state, controller, 1))
                }

                listOf(Unit, Unit)
                Unit
            }
            13 -> {
                // Each layout pass creates a new snapshot from the lazy state and the latest
                // layout info, then publishes it by assigning the box's state value.
                val source = _p as LazyLayoutInfo
                val newState = LazyStateSnapshot(arg as LazyState, source)
                (target as StateBox).state.value = newState
                Unit
            }
            14 -> {
                // The call argument is used as an index into arg, and the element and its index go
                // to the item lambda. An index outside the list throws from the list access.
                val i = (_p as Number).toInt()
                val p1 = (arg as List<*>)[i]
                (target as IndexedItemLambda).invoke(i, p1)
            }
            15 -> {
                // Works like case 14, but arg is cast to ArrayList.
                val i = (_p as Number).toInt()
                val p1 = (arg as ArrayList<*>)[i]
                (target as IndexedItemLambda).invoke(i, p1)
            }
            16 -> {
                // On failure the throwable goes to the dispatcher, the channel is closed with it,
                // and every element still buffered is drained and handed to the
                // undelivered-element handler with the same cause.
                val e = _p as Throwable
                (target as ActionDispatcher).invoke(e)
                val holder = arg as com.google.firebase.messaging.p_2
                (holder.c as Channel<Any?>).close(e)
                // The loop ends at the first tryReceive that yields no element.
                do {
                    val item = (holder.c as Channel<Any?>).tryReceive().getOrNull()
                    val delivered = if (item != null) {
                        ElementHandlers.onUndelivered.invoke(item, e)
                        Unit
                    } else {
                        null
                    }
                } while (delivered != null)
                Unit
            }
            17 -> {
                // Cases 17 to 19 each wrap a request object and its params in a suspend block and
                // pass it to Helpers.runBlockingResult, returning whatever that returns.
                val pending = ExecuteRequestContinuation(target as UsingMasterTokenRequest, arg as CompletionPostponedParams, null)
                Helpers.runBlockingResult(pending)
            }
            18 -> {
                val req = DisableAuthSuspendLambda(target as UsingMasterTokenRequest2, arg as DisableAuthRequestParams, null)
                Helpers.runBlockingResult(req)
            }
            19 -> {
                val request = SuspendingRequestContinuation(target as SimpleRequestFactory, arg as SimpleRequestParams, null)
                Helpers.runBlockingResult(request)
            }
            20 -> {
                // Builds the commit form. The token in target gets the OAuth prefix in the
                // consumer authorization header (target abc gives the value OAuth abc), and arg
                // becomes the request_id field.
                val b = _p as FormRequestBuilder
                b.setPath("/2/authorize/commit")
                val authorization = "OAuth " + (target as String)
                b.requestBuilder.header("Ya-Consumer-Authorization", authorization)
                b.addField("request_id", arg as String)
                Unit
            }
            21 -> {
                // Writes a EULA text into the JSON object for each requested name. Names unknown
                // to EulaDocument.byValue are dropped. Documents with ordinals 0, 1, 3 and 5 use
                // fixed string resources, and any other document takes its text from customTexts,
                // being dropped when no text is found there.
                val fields = _p as JSONObject
                val tokenNames = target as Set<*>
                val input = tokenNames.associateWith { item ->
                    EulaDocument.byValue[item as String] as EulaDocument?
                }
                val strings = arg as EulaStringsPerformer
                val support = strings.slothEulaSupport
                val map2 = UiHelpers.filterNonNullValues(input).mapValues { (_, token) ->
                    val context = support.context
                    when (token.ordinal) {
                        0 -> context.getString(AppResources.string.passport_eula_reg_format_android)
                        1 -> context.getString(AppResources.string.passport_eula_user_agreement_text)
                        3 -> context.getString(AppResources.string.passport_eula_privacy_policy_text)
                        5 -> context.getString(AppResources.string.passport_eula_taxi_agreement_text_override)
                        else -> (support.customTexts as Map<*, *>)[token] as String?
                    }
                }
                // Non-breaking spaces, given either as the raw character or as the HTML entity,
                // become plain spaces.
                val mapped = map2.mapValues { (_, value) ->
                    value?.replace("\u00a0", " ", false)?.replace("&#160;", " ", false)
                }
                val finalMap = UiHelpers.filterNonNullValues(mapped)
                for (entry in finalMap.entries) {
                    Helpers.putString(fields, entry.key as String, entry.value as String)
                }
                // appType is taxi when the EULA support is flagged as taxi, and default otherwise.
                val id = if (strings.slothEulaSupport.isTaxi) {
                    "taxi"
                } else {
                    "default"
                }
                Helpers.putString(fields, "appType", id)
                Unit
            }
            22 -> {
                // The new scope gets its own SupervisorJob with no parent, so the launched update
                // is not a child of any existing job and is not cancelled with one.
                val h = target as SmsCodePerformer
                val context = (h.coroutineScopes as AppCoroutineScopes).dispatchers.mainContext.plus(SupervisorJob())
                val coroutine = UpdateStateCoroutine(h, arg as SlothCommand, null)
                CoroutineScope(context).launch(block = coroutine)
                Unit
            }
            23 -> {
                // Reports a remote error with the package name and the full stack trace. When the
                // provider has no event reporter, the exception is dropped without any report.
                val e = _p as Exception
                val pkg = (arg as SsoApplication).packageName
                val reporter = (target as SsoAccountsProvider).eventReporter
                if (reporter != null) {
                    val event = SsoEvent.REMOTE_ERROR
                    val options = ParamsMap<String, String>(0)
                    options.put("remote_package_name", pkg)
                    options.put("error", Log.getStackTraceString(e))
                    reporter.analyticsTracker.report(event, options)
                }
                Unit
            }
            24 -> {
                // Works like case 23, but the package name comes in directly as a string in arg.
                val e = _p as Exception
                val stringPackageName = arg as String
                val reporter = (target as SsoAccountsProvider).eventReporter
                if (reporter != null) {
                    val event = SsoEvent.REMOTE_ERROR
                    val options = ParamsMap<String, String>(0)
                    options.put("remote_package_name", stringPackageName)
                    options.put("error", Log.getStackTraceString(e))
                    reporter.analyticsTracker.report(event, options)
                }
                Unit
            }
            25 -> {
                // Pins the view's top to the parent top, its bottom to the top of the anchor view
                // from arg, and its start and end to the parent, so it fills the space above that
                // anchor.
                val block = _p as ConstraintScope
                block.setWidth(0)
                block.setHeight(-2)
                val arr = arrayOf(
                    block.toParent(Pair(top, top), 0),
                    block.toView(Pair(bottom, top), (arg as ErrorScreenLayout).anchorId),
                    block.toParent(Pair(start, start), 0),
                    block.toParent(Pair(end, end), 0)
                )
                (target as ConstraintBuilder).constrain(*arr)
                Unit
            }
            26 -> {
                // Replaces the view's layout params with fresh LinearLayout params from the
                // builder. The height always comes from the stored progress size.
                val p1 = _p as View
                val params = (target as LinearLayoutBuilder).generateLayoutParams(-2, -2)
                val lp = params as LinearLayout.LayoutParams
                val loadingView = arg as LoadingView2
                val isCustom = loadingView.progressProperties.userInfo is ResourceUserInfo
                val size = loadingView.progressSize
                // The stored width is used only for a resource (custom) animation. Any other one wraps
                // its content.
                lp.width = if (isCustom) size.width else -2
                lp.height = size.height
                p1.layoutParams = params
                Unit
            }
            27 -> {
                // Does the same as case 26 for the other loading view type, with the same rule for
                // width.
                val p1 = _p as View
                val params = (target as LinearLayoutBuilder).generateLayoutParams(-2, -2)
                val lp = params as LinearLayout.LayoutParams
                val loadingView = arg as LoadingView3
                val isCustom = loadingView.progressProperties.userInfo is ResourceUserInfo
                val size = loadingView.progressSize
                lp.width = if (isCustom) size.width else -2
                lp.height = size.height
                p1.layoutParams = params
                Unit
            }
            28 -> {
                // Width is -1 (MATCH_PARENT in Android) and height is -2 (WRAP_CONTENT), and the
                // roundabout's scroll behavior is attached to the coordinator params.
                val p1 = _p as NestedScrollView
                val params = (target as CoordinatorLayoutBuilder).generateLayoutParams(-2, -2)
                val lp = params as BehaviorLayoutParams
                lp.width = -1
                lp.height = -2
                lp.setBehavior((arg as RoundaboutLayout).scrollBehavior)
                p1.layoutParams = params
                Unit
            }
            else -> {
                // Runs for every caseId not listed above. It constrains the view below the anchor
                // view from arg with a 16 dp margin, and to the parent's start, end and bottom.
                val block = _p as ConstraintScope
                block.setWidth(0)
                block.setHeight(-2)
                // The link from toView is used only for its two anchors, which are wrapped again
                // with the margin below.
                val param = block.toView(Pair(top, bottom), (arg as RoundaboutContent).anchorId)
                val margin = Dimens.dp(16)
                val arr = target as ConstraintBuilder
                // Unlike case 25, the start, end and bottom links are built by hand, with anchor
                // id 0 for the parent side.
                val topAnchor = MarginLink(param.from as Anchor, param.to as Anchor, margin)
                val viewId = block.viewId
                val startAnchor = Link(1, ConstraintBuilder.anchor(start, viewId), ConstraintBuilder.anchor(start, 0))
                val endAnchor = Link(1, ConstraintBuilder.anchor(end, viewId), ConstraintBuilder.anchor(end, 0))
                val bottomAnchor = Link(1, ConstraintBuilder.anchor(bottom, viewId), ConstraintBuilder.anchor(bottom, 0))
                arr.constrain(topAnchor, startAnchor, endAnchor, bottomAnchor)
                Unit
            }
        }
    }
}
