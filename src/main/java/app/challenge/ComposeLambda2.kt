/*
 * Groups many two-argument callbacks into one class, with switchId choosing the branch in invoke
 * and each branch casting the two captured values to its own types. Most branches are composable
 * bodies that take a Composer and changed flags, and they either run their content or skip to the
 * group end. Branches 10, 16, 17 and 23 also emit a layout node in a fixed order: start it, create
 * or reuse it, set measure policy, locals, key hash and modifier, compose children, then close it.
 * Other branches handle pointer positions, subcomposed and lazy measuring, drawing, offset
 * animations, a registration result and filtering of semantics entries. Branch 2 builds a branch-1
 * instance as its subcomposed content, so those two branches work as a pair.
 */
@file:Suppress("UNCHECKED_CAST")

package app.challenge

import accessibility.SemanticsDefaults
import androidx.compose.foundation.layout.FillElement
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import capture.CaptureController
import changes.DeactivateOperation
import com.yandex.passport.internal.analytics.AnalyticsParam
import com.yandex.passport.internal.features.EnumLabels
import com.yandex.passport.internal.ui.domik.DomikResult
import com.yandex.passport.internal.ui.domik.DomikRouter
import com.yandex.passport.internal.ui.domik.RegistrationTrack
import com.yandex.passport.internal.ui.domik.call.SmsCodeConfirmPresenter
import components.BarColors
import components.BarDimens
import components.ContentProviders
import components.DialogConfig
import components.DialogContent
import app.collections.ContentLambda
import dimens.Dimensions
import drawing.DrawModifiers
import drawing.PackedPoint
import gestures.FactoryLambda
import graphics.Canvas
import graphics.IndexedLambda
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import labels.DescriptionLambda
import layers.Layer
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnScopeImpl
import layout.ConstraintsScope
import layout.RowDefaults
import layout.RowPolicies
import layout.RowScopeImpl
import layout.RowSettings
import lazyitems.ItemContent
import lazyitems.ItemContentFactory
import lazyitems.ItemScope
import lazyitems.LazyMeasureScope
import lazyitems.ListState
import lazyitems.SliderState
import material.ContentHolder
import material.ContentScope
import material.Dimens
import material.OffsetAnimator
import material.StyleLocals
import measure.MeasurePolicy
import measure.MeasureResult
import measure.NodeState
import measure.SubcomposeScope
import modifier.Alignments
import modifier.ComposedModifiers
import modifier.EmptyModifier
import modifier.ModifierChain
import motion.OffsetAnimation
import node.Coordinator
import node.DrawBlock
import node.DrawCallbacks
import node.NodeSetters
import node.OwnerLookup
import nodehelpers.NodeHelpers
import nodeutil.NodeUtils
import palette.IconResource
import app.events.ComposeOwner
import platform.InspectorDefaults
import platform.NodeFilter
import pointer.Coordinates
import pointer.PointerModifiers
import popup.PopupDefaults
import popup.PopupMeasurePolicy
import popup.PositionCallback
import popup.WindowWrapper
import resources.ErrorUtils
import runtime.Composer
import runtime.ComposerEmpty
import runtime.ComposerSupport
import runtime.ComposerUtils
import runtime.MutableFloatState
import runtime.ObservableState
import runtime.StateHolder
import selection.HandleDragObserver
import selection.HandleOffsetLambda
import selection.HandleOffsetProvider
import selection.HandlePointerHandler
import selection.SelectionHandles
import selection.ToggleValue
import semantics.Semantics
import semantics.SemanticsEntry
import styling.StyleConfig
import textfield.DragObserver
import textfield.TextLayouts
import textlayout.TextLayout
import tokens.TypographyTokens
import tooling.ComposableInvoker
import tracking.TrackedNode
import units.Constraints
import widget.ImageContent
import widget.ProviderWrapper
import widget.ResourceProvider
import app.support.AppUtils

/**
 * switchId picks the branch in invoke, and capturedFirst and capturedSecond mean something
 * different in each branch, so an instance works only with the value types its branch casts to;
 * any other pair fails with a ClassCastException at the cast.
 */
public final class ComposeLambda2(
    @JvmField val switchId: Int,
    @JvmField val capturedFirst: Any?,
    @JvmField val capturedSecond: Any?
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    /**
     * first and second are also cast per branch; in the composable branches first is the Composer
     * and second the changed flags as a Number. Every branch returns Unit except 2 and 5, which
     * return their measurement result.
     */
    public override fun invoke(first: Any?, second: Any?): Any? {
        // Shared by several branches: zero is the hidden alpha in branch 23, and modifier is the
        // empty base modifier that branches 8, 17 and 23 build on.
        val zero = 0f
        // Each remember block below treats a slot still equal to this marker as never written, so
        // it builds and stores a new value when its key changed or when the slot holds the marker.
        val emptySlot = ComposerEmpty.marker
        val modifier = EmptyModifier.instance

        return when (switchId) {
            0 -> {
                // Branch 0 reads second as a PackedPoint and forwards its packed value as the
                // PositionEvent payload. The tracked node is attached to the coordinates before
                // the event goes out, trySend does not suspend, nothing is sent when events is
                // null, and the send result is not checked.
                val point = first as Coordinates
                val time = (second as PackedPoint).packed
                NodeUtils.attach(capturedFirst as TrackedNode, point)
                val callback = capturedSecond as PointerEventSource
                val r = callback.events
                r?.trySend(PositionEvent(time))
                Unit
            }
            1 -> {
                val composer = first as Composer
                val flags = (second as Number).toInt()
                // shouldExecute gets bit 0 of the flags and whether the low two bits differ from
                // 2; for example, flags 2 gives (0, false) and flags 7 gives (1, true). When it
                // returns false the whole group is skipped, and branches 3, 4, 6, 8, 10 to 14, 21
                // and 23 use the same gate.
                if (composer.shouldExecute(flags and 1, flags and 3 != 2)) {
                    (capturedFirst as ContentLambda).invoke(capturedSecond as ConstraintsScope, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            2 -> {
                // Branch 2 measures subcomposed content. The SubcomposeScope and the constraints
                // are wrapped in a ConstraintsScope, which the new branch-1 instance passes to the
                // captured content lambda when subcompose composes it.
                val scope = first as SubcomposeScope
                val time = (second as Constraints).value
                val holder = ConstraintsScope(scope, time)
                val inner = ComposeLambda2(1, capturedSecond as ContentLambda, holder)
                // The subcompose slot key is the constant Unit. The measurables it returns go to
                // the captured MeasurePolicy together with the same constraints value, and that
                // result is what the branch returns.
                val list = scope.subcompose(Unit, ContentLambda(-1945019079, inner, true))
                (capturedFirst as MeasurePolicy).measure(scope, list, time)
            }
            3 -> {
                val composer = first as Composer
                val flags = (second as Number).toInt()
                if (composer.shouldExecute(flags and 1, flags and 3 != 2)) {
                    // Branch 3 reads the NodeState active flag. It keys the reusable group, and
                    // composer.changed compares it with the last value so that deactivation work
                    // runs only when the flag has just flipped.
                    val value = (capturedFirst as NodeState).active.value as Boolean
                    composer.startReusableGroup(value)
                    val changed = composer.changed(value)
                    // When active, the captured content is composed normally inside the reusable
                    // group.
                    if (value) {
                        (capturedSecond as Function2<Any?, Any?, Any?>).invoke(composer, 0)
                    } else {
                        // Deactivation expects nothing to have been emitted in this group so far;
                        // otherwise an error is reported through ComposerSupport.
                        if (!(composer.nodeCount == 0)) {
                            ComposerSupport.reportError("No nodes can be emitted before calling dactivateToEndGroup")
                        }
                        // When inserting, no deactivation step runs and the group is simply closed
                        // below.
                        if (!composer.inserting) {
                            // An inactive group that did not change is skipped by the reader
                            // without any recorded operation.
                            if (!changed) {
                                composer.skipReaderToGroupEnd()
                            } else {
                                // The group bounds are read before the reader moves, because
                                // skipToGroupEnd advances it. Pending writes are then flushed, a
                                // DeactivateOperation is pushed, invalidations between groupStart
                                // and groupEnd are removed, and the reader skips the group.
                                val groupStart = composer.reader.currentGroup
                                val groupEnd = composer.reader.currentEnd
                                val writer = composer.changeListWriter
                                writer.flushPending(false)
                                writer.changeList.operations.push(DeactivateOperation.instance)
                                ComposerSupport.removeRange(composer.invalidations, groupStart, groupEnd)
                                composer.reader.skipToGroupEnd()
                            }
                        }
                    }
                    // Leaving the group where reuse started ends reuse mode: reusingGroup goes
                    // back to -1 and reusing to false.
                    if (composer.reusing && composer.reader.parentGroup == composer.reusingGroup) {
                        composer.reusingGroup = -1
                        composer.reusing = false
                    }
                    // Closes the reusable group from startReusableGroup on every path through the
                    // gate.
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            4 -> {
                val composer = first as Composer
                val flags = (second as Number).toInt()
                if (composer.shouldExecute(flags and 1, flags and 3 != 2)) {
                    // Branch 4 composes one lazy item. The item list comes from the factory's
                    // itemProvider, and SliderState holds the item key plus lastIndex as a cached
                    // position guess.
                    val holder = capturedFirst as ItemContentFactory
                    val list = holder.itemProvider.invoke() as ListState
                    val state = capturedSecond as SliderState
                    var index = state.lastIndex
                    val key = state.key
                    // The cached index is trusted only if it is below itemCount and still maps to
                    // the same key, and the bounds test runs first so getKey is never asked for an
                    // index past the end. For example, lastIndex 5 with 3 items falls through to
                    // getIndex(key); if that returns 1, lastIndex becomes 1.
                    if (index >= list.itemCount() || list.getKey(index) != key) {
                        index = list.getIndex(key).also { idx ->
                            if (idx != -1) {
                                state.lastIndex = idx
                            }
                        }
                    }
                    if (index != -1) {
                        // The item and the empty placeholder use different replace-group keys, so
                        // switching between them replaces the group.
                        composer.startReplaceGroup(-660404355)
                        ItemContent.skippableItem(list, holder.stateHolder, index, state.key, composer, 0)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-660169871)
                        composer.end(false)
                    }
                    // IndexedLambda(19, state) is rebuilt only when state is a different instance
                    // or the slot is empty. It is then passed to disposableEffect together with
                    // the item key.
                    val changed = composer.changedInstance(state)
                    var slot = composer.rememberedValue()
                    if (changed || slot === emptySlot) {
                        slot = IndexedLambda(19, state)
                        composer.updateRememberedValue(slot)
                    }
                    ComposerUtils.disposableEffect(key, slot as Function1<Any?, Any?>, composer)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            5 -> {
                // Branch 5 builds a LazyMeasureScope from the captured item factory and the
                // SubcomposeScope. It then passes that scope and the constraints, rewrapped as
                // Constraints, to the captured measure function and returns its MeasureResult,
                // which may be null.
                val scope = first as SubcomposeScope
                val time = (second as Constraints).value
                val inner = LazyMeasureScope(capturedFirst as ItemContentFactory, scope)
                val constraints = Constraints(time)
                (capturedSecond as Function2<Any?, Any?, Any?>).invoke(inner, constraints) as MeasureResult?
            }
            6 -> {
                val composer = first as Composer
                val flags = (second as Number).toInt()
                if (composer.shouldExecute(flags and 1, flags and 3 != 2)) {
                    (capturedFirst as ContentLambda).invoke(capturedSecond as ItemScope, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            7 -> {
                // Branch 7 draws a coordinator: first is the target canvas and second the layer.
                val content = first as Canvas
                val defaultContent = second as Layer
                val owner = capturedFirst as Coordinator
                // requireOwner is reached only for attached nodes. For those, the canvas and layer
                // are stored on the coordinator before observeReads runs the captured draw block
                // with onDrawCommit through the owner's snapshot observer, which ties the
                // draw-time state reads to this coordinator.
                if (owner.layoutNode.isAttached()) {
                    owner.drawCanvas = content
                    owner.drawLayer = defaultContent
                    (OwnerLookup.requireOwner(owner.layoutNode) as ComposeOwner).snapshotObserver.observeReads(
                        owner,
                        DrawCallbacks.onDrawCommit,
                        capturedSecond as DrawBlock
                    )
                    // drawSkipped records whether this pass drew: false after observed drawing,
                    // true when the node is detached.
                    owner.drawSkipped = false
                } else {
                    owner.drawSkipped = true
                }
                Unit
            }
            8 -> {
                // Branch 8 composes the captured content first. It then adds selection handles
                // only when the toggle has focus, showHandles is true and the selection is
                // non-null with start different from end.
                val composer = first as Composer
                val flags = (second as Number).toInt()
                if (composer.shouldExecute(flags and 1, flags and 3 != 2)) {
                    (capturedFirst as ContentLambda).invoke(composer, 0)
                    val toggle = capturedSecond as ToggleValue
                    if (toggle.hasFocus() && (toggle.showHandles.value as Boolean)) {
                        val range = toggle.selection()
                        // A collapsed selection, where start equals end, shows no handles and
                        // falls through to the empty group below.
                        if (range != null && range.start != range.end) {
                            composer.startReplaceGroup(-881553831)
                            // The selection is read again inside the group, and a null result
                            // opens an empty group under its own key.
                            val range = toggle.selection()
                            if (range == null) {
                                composer.startReplaceGroup(-881514989)
                            } else {
                                composer.startReplaceGroup(-881514988)
                                composer.startReplaceGroup(1495586214)
                                // The list fixes the slot layout: position 0 is the start handle
                                // (true) and position 1 the end handle (false). Each pass
                                // remembers three values in the same order, and remembered values
                                // are matched by position, so that order has to stay fixed.
                                val handles = listOf(true, false)
                                val size = handles.size
                                for (position in 0 until size) {
                                    val selected = handles[position]
                                    val changed3 = composer.changed(selected)
                                    var slot2 = composer.rememberedValue()
                                    if (changed3 || slot2 === emptySlot) {
                                        // Within one position selected never changes, so the drag
                                        // observer is built once per position and then reused from
                                        // the slot.
                                        slot2 = HandleDragObserver(selected, toggle)
                                        composer.updateRememberedValue(slot2)
                                    }
                                    val state = slot2 as DragObserver
                                    val changed2 = composer.changed(selected)
                                    var slot = composer.rememberedValue()
                                    if (changed2 || slot === emptySlot) {
                                        // HandleOffsetLambda gets 0 for the start handle and 1 for
                                        // the end handle.
                                        slot = if (selected) HandleOffsetLambda(toggle, 0) else HandleOffsetLambda(toggle, 1)
                                        composer.updateRememberedValue(slot)
                                    }
                                    val onTap = slot as Function0<Any?>
                                    // The start handle takes the direction of range.start and the
                                    // end handle the direction of range.end.
                                    val color = if (selected) range.start.direction else range.end.direction
                                    // line height at the handle's anchor, or 0 when its text layout is unavailable
                                    val xOffset = if (selected) (toggle.selection()?.start?.let { anchor ->
                                        toggle.selectableFor(anchor)?.let { anchorInfo ->
                                            (anchorInfo.layoutProvider.invoke() as TextLayout?)?.let { bounds ->
                                                TextLayouts.lineHeightAt(bounds, anchor.offset)
                                            }
                                        }
                                    }) ?: 0f else (toggle.selection()?.end?.let { anchor ->
                                        toggle.selectableFor(anchor)?.let { anchorInfo ->
                                            (anchorInfo.layoutProvider.invoke() as TextLayout?)?.let { bounds ->
                                                TextLayouts.lineHeightAt(bounds, anchor.offset)
                                            }
                                        }
                                    }) ?: 0f
                                    // onTap is wrapped in HandleOffsetProvider, which becomes the
                                    // first argument to selectionHandle.
                                    val clickable = HandleOffsetProvider(onTap)
                                    val changed4 = composer.changedInstance(state)
                                    var slot3 = composer.rememberedValue()
                                    // The pointer handler is keyed on the drag observer instance,
                                    // so a new observer gets a new handler.
                                    if (changed4 || slot3 === emptySlot) {
                                        slot3 = HandlePointerHandler(state, 0)
                                        composer.updateRememberedValue(slot3)
                                    }
                                    val mod = PointerModifiers.pointerInput(modifier, state, slot3 as PointerInputEventHandler)
                                    // Also passes range.crossed, the line-height value and a fixed
                                    // 0L for each handle.
                                    SelectionHandles.selectionHandle(clickable, selected, color, range.crossed, 0L, xOffset, mod, composer, 0)
                                }
                                // Closes the 1495586214 group; the next two ends close -881514988
                                // or -881514989, then -881553831, so starts and ends match on both
                                // the null and non-null paths.
                                composer.end(false)
                            }
                            composer.end(false)
                            composer.end(false)
                            // The early return skips the empty -879541497 group, which is opened
                            // only when no handles are shown.
                            return Unit
                        }
                    }
                    composer.startReplaceGroup(-879541497)
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            9 -> {
                // Branch 9 writes the pair into the animator state's offsetX and offsetY and also
                // copies x into the captured FloatRef. For example, (12.5, -4) sets offsetX 12.5,
                // offsetY -4 and the ref to 12.5. Any Number is accepted because each value is
                // converted with toFloat.
                val a = (first as Number).toFloat()
                val b = (second as Number).toFloat()
                val s = (capturedFirst as OffsetAnimator).state
                (s.offsetX as MutableFloatState).setFloat(a)
                (s.offsetY as MutableFloatState).setFloat(b)
                (capturedSecond as Ref.FloatRef).element = a
                Unit
            }
            10 -> {
                val composer = first as Composer
                val flags = (second as Number).toInt()
                if (composer.shouldExecute(flags and 1, flags and 3 != 2)) {
                    // Branch 10 builds a row node. A fill element is composed with
                    // FactoryLambda(4, RowSettings) and no inspector info, passed with NaN and
                    // Dimens.minHeight to c_2.a, and finally given semantics.
                    val fill: FillElement = androidx.compose.foundation.layout.c_2.a
                    val alignment = RowDefaults.verticalAlignment
                    val modifier = Semantics.semantics(
                        androidx.compose.foundation.layout.c_2.a(
                            ComposedModifiers.composed(
                                fill,
                                InspectorDefaults.noInspectorInfo,
                                FactoryLambda(4, capturedFirst as RowSettings)
                            ),
                            Float.NaN,
                            Dimens.minHeight
                        ),
                        false,
                        SemanticsDefaults.properties
                    )
                    // Children are laid out with a start arrangement and centered vertically.
                    val measurePolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, Alignments.centerVertically, composer, 6)
                    // The compound key hash and the current locals are captured here for the node
                    // setters below.
                    val key = composer.compoundKeyHash
                    val locals = composer.currentLocals()
                    val chain = ComposedModifiers.materialize(composer, modifier)
                    val factory = NodeSetters.factory
                    // The node is created only while inserting and reused otherwise. The updates
                    // that follow need the node to exist, and the children must be composed before
                    // end(true) closes it. Branches 16, 17 and 23 use the same sequence.
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposerUtils.update(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                    ComposerUtils.update(composer, locals, NodeSetters.setLocals)
                    val setter = NodeSetters.setKeyHash
                    // The key-hash setter runs only when inserting or when the remembered value
                    // differs from the current key, so an unchanged key causes no write.
                    if (composer.inserting || composer.rememberedValue() != key) {
                        NodeHelpers.updateKeyHash(key, composer, key, setter)
                    }
                    ComposerUtils.update(composer, chain, NodeSetters.setModifier)
                    (capturedSecond as ContentLambda).invoke(RowScopeImpl.instance, composer, 6)
                    // Closes the node after the captured content has composed its children with
                    // RowScopeImpl.instance and flags 6.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            11 -> {
                val composer = first as Composer
                val flags = (second as Number).toInt()
                if (composer.shouldExecute(flags and 1, flags and 3 != 2)) {
                    // Branch 11 reads the observable state's value inside the composable body and
                    // converts it to Float before calling the content; a value that is not a
                    // Number fails at the cast.
                    val state = (capturedSecond as ObservableState<*>).value
                    val value = (state as Number).toFloat()
                    (capturedFirst as ContentLambda).invoke(value, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            12 -> {
                val composer = first as Composer
                val flags = (second as Number).toInt()
                if (composer.shouldExecute(flags and 1, flags and 3 != 2)) {
                    // Branch 12 passes the holder's slotValue as the first argument to a
                    // three-parameter content function.
                    val constraints = (capturedSecond as ContentHolder).slotValue
                    (capturedFirst as Function3<Any?, Any?, Any?, Any?>).invoke(
                        constraints,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            13 -> {
                val composer = first as Composer
                val flags = (second as Number).toInt()
                if (composer.shouldExecute(flags and 1, flags and 3 != 2)) {
                    (capturedFirst as ContentLambda).invoke(capturedSecond as ContentScope, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            14 -> {
                val composer = first as Composer
                val flags = (second as Number).toInt()
                if (composer.shouldExecute(flags and 1, flags and 3 != 2)) {
                    // Branch 14 provides the StyleConfig through StyleLocals.current and composes
                    // the content with that value in scope, using flags 8.
                    val id = StyleLocals.current.provides(capturedFirst as StyleConfig)
                    ComposerUtils.provide(id, capturedSecond as Function2<Any?, Any?, Any?>, composer, 8)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            15 -> {
                // Branch 15 first reports successPhonishAuth on the presenter's reporter.
                val registrationTrack = first as RegistrationTrack
                val result = second as DomikResult
                (capturedFirst as SmsCodeConfirmPresenter).statefulReporter
                    .report(AnalyticsParam.successPhonishAuth)
                val router = capturedSecond as DomikRouter
                val analytics = router.analytics
                val status = registrationTrack.unsubscribeMailingStatus
                // Tracks event 15 on the current screen, with the track's unsubscribe mailing
                // status passed through EnumLabels as the single parameter.
                analytics.trackEvent(
                    analytics.currentScreen,
                    15,
                    mapOf(Pair("unsubscribe_from_maillists", EnumLabels.labelOf(status)))
                )
                // The result is posted to the host's results only after both analytics calls have
                // run.
                router.host.results.post(result)
                Unit
            }
            16 -> {
                val composer = first as Composer
                // Branches 16 to 19 and 22 use a direct gate: the body runs unless the low two
                // bits of the flags equal 2 and the composer is skipping. For example, flags 6
                // (low bits 2) skip only when isSkipping is true, while flags 1 always run.
                if ((second as Number).toInt() and 3 != 2 || !composer.isSkipping()) {
                    // Branch 16 builds a box of BarDimens.height aligned within a column. It uses
                    // start alignment when capturedFirst is null and centers horizontally
                    // otherwise; capturedFirst is only checked for null.
                    var modifier = androidx.compose.foundation.layout.b_2.h(
                        EmptyModifier.instance,
                        BarDimens.height
                    )
                    modifier = ColumnScopeImpl.instance.align(
                        modifier,
                        if (capturedFirst == null) {
                            Alignments.start
                        } else {
                            Alignments.centerHorizontally
                        }
                    )
                    // The box policy gets topStart and false, and capturedSecond composes the
                    // children.
                    val a = BoxPolicies.boxMeasurePolicy(Alignments.topStart, false)
                    val key = composer.compoundKeyHash
                    val chain = composer.currentLocals()
                    val composedModifier = ComposedModifiers.materialize(composer, modifier)
                    val factory = NodeSetters.factory
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposerUtils.update(composer, a, NodeSetters.setMeasurePolicy)
                    ComposerUtils.update(composer, chain, NodeSetters.setLocals)
                    val setter = NodeSetters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != key) {
                        NodeHelpers.updateKeyHash(key, composer, key, setter)
                    }
                    ComposerUtils.update(composer, composedModifier, NodeSetters.setModifier)
                    (capturedSecond as Function2<Any?, Any?, Any?>).invoke(composer, 0)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            17 -> {
                val composer = first as Composer
                if ((second as Number).toInt() and 3 != 2 || !composer.isSkipping()) {
                    // Branch 17 loads a string resource by id and uses it as the semantics
                    // description of a padded box. The description lambda is rebuilt only when
                    // changedObject reports a different title.
                    val title = ErrorUtils.stringResource(
                        2131952049,
                        composer
                    )
                    val h = androidx.compose.foundation.layout.c_2.j(
                        capturedFirst as ModifierChain,
                        BarDimens.startPadding,
                        0f,
                        BarDimens.endPadding,
                        10
                    )
                    val changed = composer.changedObject(title)
                    var slot = composer.rememberedValue()
                    if (changed || slot === emptySlot) {
                        slot = DescriptionLambda(title, 10)
                        composer.updateRememberedValue(slot)
                    }
                    // The semantics modifier is built on the empty base modifier and then appended
                    // after the padded chain with then, so padding comes first.
                    val clickable = h.then(
                        Semantics.semantics(modifier, false, slot as Function1<Any?, Any?>)
                    )
                    // Unlike branch 16, the box policy gets true as its second argument.
                    val a = BoxPolicies.boxMeasurePolicy(Alignments.topStart, true)
                    val key = composer.compoundKeyHash
                    val chain = composer.currentLocals()
                    val composedModifier = ComposedModifiers.materialize(composer, clickable)
                    val factory = NodeSetters.factory
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposerUtils.update(composer, a, NodeSetters.setMeasurePolicy)
                    ComposerUtils.update(composer, chain, NodeSetters.setLocals)
                    val setter = NodeSetters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != key) {
                        NodeHelpers.updateKeyHash(key, composer, key, setter)
                    }
                    ComposerUtils.update(composer, composedModifier, NodeSetters.setModifier)
                    (capturedSecond as ContentLambda).invoke(composer, 0)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            18 -> {
                val composer = first as Composer
                if ((second as Number).toInt() and 3 != 2 || !composer.isSkipping()) {
                    // Branch 18 provides the bar's title color together with the title typography
                    // to the captured content, with flags 48.
                    ContentProviders.provideStyled(
                        (capturedFirst as BarColors).titleColor,
                        TypographyTokens.title,
                        capturedSecond as ContentLambda,
                        composer,
                        48
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            19 -> {
                val composer = first as Composer
                if ((second as Number).toInt() and 3 != 2 || !composer.isSkipping()) {
                    // Branch 19 shows the config's dialog request with the captured content.
                    val request = (capturedFirst as DialogConfig).request
                    DialogContent.show(request, capturedSecond as ContentLambda, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            20 -> {
                val a = (first as Number).toFloat()
                val b = (second as Number).toFloat()
                val s = (capturedFirst as OffsetAnimation).state
                (s.offsetX as MutableFloatState).setFloat(a)
                (s.offsetY as MutableFloatState).setFloat(b)
                (capturedSecond as Ref.FloatRef).element = a
                Unit
            }
            21 -> {
                val composer = first as Composer
                val flags = (second as Number).toInt()
                if (composer.shouldExecute(flags and 1, flags and 3 != 2)) {
                    // Branch 21 passes the two captured strings, an empty argument array and the
                    // composer to invokeComposable.
                    ComposableInvoker.invokeComposable(
                        capturedFirst as String,
                        capturedSecond as String,
                        composer,
                        arrayOf<Any?>()
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            22 -> {
                val composer = first as Composer
                if ((second as Number).toInt() and 3 != 2 || !composer.isSkipping()) {
                    // Branch 22 shows the captured image content at Dimensions.size(24), with the
                    // icon resource wrapped in ResourceProvider and then ProviderWrapper.
                    val asset = ProviderWrapper(
                        ResourceProvider(capturedFirst as IconResource)
                    )
                    val format = Dimensions.size(24)
                    AppUtils.image(capturedSecond as ImageContent, null, format, 0, asset, composer, 32768, 8)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            23 -> {
                val composer = first as Composer
                val flags = (second as Number).toInt()
                if (composer.shouldExecute(flags and 1, flags and 3 != 2)) {
                    // Branch 23 emits a popup node. Semantics go on the empty modifier, and a
                    // remembered PositionCallback keyed on the window instance is passed with that
                    // modifier to a_2.e.
                    val mod = Semantics.semantics(
                        modifier,
                        false,
                        PopupDefaults.semanticsProperties
                    )
                    val window = capturedFirst as WindowWrapper
                    val changed = composer.changedInstance(window)
                    var slot = composer.rememberedValue()
                    if (changed || slot === emptySlot) {
                        slot = PositionCallback(window, 1)
                        composer.updateRememberedValue(slot)
                    }
                    // Alpha is 1 when window.canCalculatePosition is true and 0 otherwise, so the
                    // popup is drawn invisible until its position can be calculated.
                    val a = DrawModifiers.alpha(
                        androidx.compose.ui.layout.a_2.e(mod, slot as Function1<Any?, Any?>),
                        if (window.canCalculatePosition) 1.0f else zero
                    )
                    // alpha holds the content read from the StateHolder, and it is composed inside
                    // the node that uses PopupMeasurePolicy.
                    val alpha = (capturedSecond as StateHolder<*>).value as Function2<Any?, Any?, Any?>
                    val policy = PopupMeasurePolicy.instance
                    val key = composer.compoundKeyHash
                    val chain = composer.currentLocals()
                    val composedModifier = ComposedModifiers.materialize(composer, a)
                    val factory = NodeSetters.factory
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposerUtils.update(composer, policy, NodeSetters.setMeasurePolicy)
                    ComposerUtils.update(composer, chain, NodeSetters.setLocals)
                    val setter = NodeSetters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != key) {
                        NodeHelpers.updateKeyHash(key, composer, key, setter)
                    }
                    ComposerUtils.update(composer, composedModifier, NodeSetters.setModifier)
                    alpha.invoke(composer, 0)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                // The remaining ids handle semantics entries: first is an index and second the
                // entry. Entries whose id is already in the filter's ids are ignored.
                val index = (first as Number).toInt()
                val constraints = second as SemanticsEntry
                if (!(capturedFirst as NodeFilter).ids.contains(constraints.id)) {
                    val resultChannel = capturedSecond as CaptureController
                    // Any other entry is reported to the controller with its index. Then a Unit is
                    // sent on the controller's changes channel with trySend, which does not
                    // suspend and whose result is not checked.
                    resultChannel.onNodeAdded(index, constraints)
                    resultChannel.changes.trySend(Unit)
                }
                Unit
            }
        }
    }
}
