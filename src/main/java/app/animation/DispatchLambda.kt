/*
 * Bundles many unrelated two-argument callbacks into one class, where the kind chosen at
 * construction picks the branch that invoke runs. captured holds the one object that branch needs,
 * such as a content list, an alignment, a selection manager, a recomposer, a change channel or a
 * saver. invoke casts both arguments and captured to the types of its branch. It returns a
 * computed value (a Boolean, an offset, grid slots, a comparison, a Pair of anchors and target) or
 * Unit. Nothing is kept between calls: pending is a local that only kind 19 ever assigns.
 */
package app.animation

import app.ui.compose.*

import android.graphics.RectF
import app.anchors.AnchorsBuilder
import app.anchors.MapAnchors
import app.challenge.ScrollByJob
import app.challenge.ScrollableNode
import app.channel.ChangeChannel
import app.util.Checks
import app.collection.IdMap
import app.composition.updateKeyHash
import app.collections.ContentLambda
import app.errors.UnreachableStateException
import app.focus.requestFocus
import app.geometry.Position
import app.graphics.toBounds
import app.grid.GridColumns
import app.grid.GridSlots
import app.input.ItemHost
import app.layout.HorizontalArrangement
import app.measure.LayoutCoordinates
import app.modifier.BaseModifier
import app.modifier.BoxAlignment
import app.modifier.ComposedModifier
import app.modifier.ModifierChain
import app.modifier.ModifierElement
import app.modifier.VerticalAlignment
import app.modifier.materialize
import app.node.UiNode
import app.platform.ContentRenderer
import app.pointer.PointerChange
import app.resources.currentResources
import app.runtime.Composer
import app.runtime.ObservableState
import app.runtime.Recomposer
import app.runtime.RecomposerState
import app.runtime.runtimeError
import app.saveable.SaveScope
import app.selection.Selectable
import app.selection.SelectableRegistry
import app.selection.Selection
import app.selection.ToggleValue
import app.selection.hasSelection
import app.sets.TrackedSet
import app.slider.SliderModel
import app.snapshot.Snapshot
import app.snapshot.SnapshotState
import app.snapshot.StateObject
import app.text.HostedItem
import app.ui.DragHandler
import app.ui.StringResource
import app.ui.screen.AnchorsSetup
import app.ui.screen.SheetModel
import app.ui.screen.SheetValue
import app.unit.Constraints
import app.unit.Density
import app.unit.LayoutDirection
import app.unit.PixelOffset
import app.unit.PixelSize
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch

/**
 * Every branch casts first, second and captured with as, so a captured value of the wrong type for
 * its kind fails with ClassCastException when invoked.
 */
class DispatchLambda(
    val kind: Int,
    val captured: Any?,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Wraps a saver function as kind 21, which runs it and then checks every item of the list it
     * returns.
     */
    constructor(saveList: (Any?, Any?) -> Any?) : this(21, saveList)

    /**
     * Stores only the arrangement, as captured, for kind 5, which always lays out exactly two
     * columns.
     */
    constructor(columns: GridColumns, arrangement: HorizontalArrangement) : this(5, arrangement)

    override fun invoke(first: Any?, second: Any?): Any? {
        var pending: Any? = null
        when (kind) {
            0 -> {
                val current = first as AnimationPhase
                val target = second as AnimationPhase
                val postExit = AnimationPhase.PostExit
                // True only when both phases are PostExit and the captured scope's transition is
                // not seeking. Any other pair, including PostExit paired with another phase, gives
                // false.
                return current == postExit && target == postExit && !(captured as VisibilityScope).transition.isSeeking
            }

            1 -> {
                val deltaX = (first as Number).toFloat()
                val deltaY = (second as Number).toFloat()
                val node = captured as ScrollableNode
                // The scroll runs asynchronously in the node's coroutine scope, and TRUE is
                // returned at once, before the ScrollByJob has applied any of deltaX or deltaY.
                node.coroutineScope().launch(block = ScrollByJob(node, deltaX, deltaY, null))
                return java.lang.Boolean.TRUE
            }

            2 -> {
                val size = (first as PixelSize).packed
                val direction = second as LayoutDirection
                // Aligns only vertically. x is fixed at 0 in the high 32 bits, and y comes from
                // aligning a zero-height item within the height held in the low 32 bits of size.
                // direction is not consulted.
                val packed = (0L shl 32) or (0xffffffffL and (captured as VerticalAlignment).align(0, (size and 0xffffffffL).toInt()).toLong())
                return PixelOffset(packed)
            }

            3 -> {
                val size = (first as PixelSize).packed
                val direction = second as LayoutDirection
                // Aligns an empty size (0L) inside size using direction, so the offset returned is
                // the alignment point itself rather than the corner of a placed box.
                val offset = (captured as BoxAlignment).align(0L, size, direction)
                return PixelOffset(offset)
            }

            4 -> {
                val composer = first as Composer
                val changed = (second as Number).toInt()
                // shouldExecute receives bit 0 of changed and whether its low two bits differ from
                // 2. When it refuses, the whole group is skipped and none of the content lambdas
                // run.
                if (composer.shouldExecute(changed and 1, (3 and changed) != 2)) {
                    val list = captured as List<*>
                    val size = list.size
                    for (index in 0 until size) {
                        // Each list entry becomes its own UiNode. The steps are startNode, then
                        // create when inserting or reuse otherwise, then the content, then
                        // end(true) to close that node.
                        val content = list[index] as (Composer, Int) -> Unit
                        val keyHash = composer.compoundKeyHash
                        val factory = UiNode.factory
                        composer.startNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        val setKeyHash = UiNode.setKeyHash
                        // The key hash is written on insertion, and on reuse only when the
                        // remembered value differs from compoundKeyHash, so an unchanged node gets
                        // no update.
                        if (composer.inserting || composer.rememberedValue() != keyHash) {
                            updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                        }
                        content.invoke(composer, 0)
                        composer.end(true)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            5 -> {
                val density = first as Density
                val constraints = second as Constraints
                // An unbounded width (Int.MAX_VALUE) is reported through Checks.checkArgument,
                // because the cell widths below are derived directly from maxWidth.
                if (constraints.maxWidth == Int.MAX_VALUE) {
                    Checks.checkArgument("LazyVerticalGrid's width should be bound by parent.")
                }
                val maxWidth = constraints.maxWidth
                val arrangement = captured as HorizontalArrangement
                val freeSpace = maxWidth - density.roundToPx(arrangement.spacing)
                // Splits the space left after one spacing into two cells, giving the remainder
                // pixel to the first column. For example, maxWidth 101 with spacing rounding to 8
                // px leaves 93, so cellSize is 46, remainder is 1 and the widths are [47, 46].
                val cellSize = freeSpace / 2
                val remainder = freeSpace % 2
                val sizes = ArrayList<Int>(2)
                for (column in 0 until 2) {
                    sizes.add((if (column < remainder) 1 else 0) + cellSize)
                }
                val cellWidths = sizes.toIntArray()
                val positions = IntArray(cellWidths.size)
                // arrange fills positions with each column's x offset, always in Ltr order.
                // GridSlots then pairs those offsets with the widths.
                arrangement.arrange(density, maxWidth, cellWidths, LayoutDirection.Ltr, positions)
                return GridSlots(cellWidths, positions)
            }

            6 -> {
                val composer = first as Composer
                val changed = (second as Number).toInt()
                // Applies the same shouldExecute test as kind 4. When allowed, the captured
                // renderer renders into this composer with 0; otherwise the group is skipped.
                if (composer.shouldExecute(changed and 1, (3 and changed) != 2)) {
                    (captured as ContentRenderer).render(0, composer)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            7 -> {
                val scope = first as SaveScope
                val selectableId = (second as Number).toLong()
                // Yields selectableId only when the registry holds a selection for it. Otherwise
                // it returns pending, which is always null outside kind 19.
                return if (hasSelection(captured as SelectableRegistry, selectableId)) selectableId else pending
            }

            8 -> {
                val composer = first as Composer
                (second as Number).toInt()
                // The lookup sits in a replace group closed by end(false), and getString runs on
                // every invoke against the resources current for this composer.
                composer.startReplaceGroup(-1744780674)
                val resId = (captured as StringResource).resId
                val string = currentResources(composer).getString(resId)
                composer.end(false)
                return string
            }

            9 -> {
                val change = first as PointerChange
                val position = (second as Position).packed
                (captured as DragHandler).onDrag(position)
                return Unit
            }

            10 -> {
                // Recomputes the selection from a single selectable picked by id, then applies
                // isTouch to the manager.
                val isTouch = first as Boolean
                val selectableId = (second as Number).toLong()
                val manager = captured as ToggleValue
                // previous is read before the loop, so the haptic check below compares the
                // recomputed selection with the one in place when this call started.
                val previous = manager.selection()
                val subselections = IdMap()
                val coordinates = manager.containerCoordinates()
                val registry = manager.registry
                // Selectables are visited in the order that registry.sort returns for the
                // container coordinates.
                val sorted = registry.sort(coordinates)
                val size = sorted.size
                var merged: Selection? = null
                var index = 0
                while (index < size) {
                    val selectable = sorted[index] as Selectable
                    var current: Selection?
                    if (selectable.id != selectableId) {
                        current = null
                    } else {
                        current = selectable.fullSelection()
                    }
                    // subselections records each non-null selection under its selectable's id, so
                    // only matching selectables ever appear in it.
                    if (current != null) {
                        subselections.put(current, selectable.id)
                    }
                    // Fold the selections of all selectables into one spanning selection
                    if (merged != null) {
                        if (current == null) {
                            current = merged
                        } else {
                            var anchor = current.end
                            val crossed = current.handlesCrossed
                            val mergedCrossed = merged.handlesCrossed
                            // When neither selection has crossed handles, the span keeps merged's
                            // start and takes current's end. Otherwise a crossed Selection is
                            // built from current's end (its start if current is crossed) and
                            // merged's start (its end if merged is crossed).
                            if (!mergedCrossed && !crossed) {
                                current = merged.copy(end = anchor)
                            } else {
                                if (crossed) {
                                    anchor = current.start
                                }
                                val mergedAnchor =
                                    if (mergedCrossed) merged.end else merged.start
                                current = Selection(anchor, mergedAnchor, true)
                            }
                        }
                    }
                    index++
                    merged = current
                }
                // Haptic feedback is requested only while the manager has focus and the selection
                // differs from previous.
                if (manager.hasFocus() && merged != previous) {
                    manager.haptics?.perform(9)
                }
                // The subselections state and the onSelectionChange callback are updated only on a
                // real change. An identical selection skips both, but the touch mode, focus and
                // handle steps below still run.
                if (merged != manager.selection()) {
                    registry.subselections.value = subselections
                    (manager.onSelectionChange as (Selection?) -> Unit).invoke(merged)
                }
                manager.updateTouchMode(isTouch)
                // Whatever the outcome, the manager is set to the isTouch mode, focus is requested
                // and updateHandles is called with false.
                requestFocus(manager.focusRequester)
                manager.updateHandles(false)
                return Unit
            }

            11 -> {
                val left = first as Selectable
                val right = second as Selectable
                val leftCoordinates = left.coordinates()
                val rightCoordinates = right.coordinates()
                val container = captured as LayoutCoordinates
                var rightPosition = 0L
                // A selectable without coordinates is treated as being at packed position 0L,
                // which decodes to (0, 0).
                val leftPosition: Long = if (leftCoordinates != null) container.localPositionOf(leftCoordinates, 0L) else 0L
                if (rightCoordinates != null) {
                    rightPosition = container.localPositionOf(rightCoordinates, 0L)
                }
                // Order by y, then by x when both lie on the same line
                val leftY = (leftPosition and 0xffffffffL).toInt()
                val leftYValue = Float.fromBits(leftY)
                val rightY = (0xffffffffL and rightPosition).toInt()
                // Positions pack x in the high 32 bits and y in the low 32 bits as float bits. For
                // example, left at (10, 5) and right at (3, 5) share y, so x decides and the
                // result is 1. When the y values differ, y alone decides.
                return if (leftYValue == Float.fromBits(rightY)) compareValues(
                    Float.fromBits(
                        (leftPosition shr 32).toInt()
                    ), Float.fromBits((rightPosition shr 32).toInt())
                ) else compareValues(
                    Float.fromBits(leftY), Float.fromBits(rightY)
                )
            }

            12 -> {
                val composer = first as Composer
                val changed = (second as Number).toInt()
                // Follows the same skip pattern, invoking the captured content with BaseModifier,
                // this composer and 54.
                if (composer.shouldExecute(changed and 1, (3 and changed) != 2)) {
                    val modifier = BaseModifier
                    val integer = 54
                    (captured as ContentLambda).invoke(modifier, composer, integer)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            13 -> {
                val position = (first as Number).toFloat()
                (second as Number).toFloat()
                (captured as SliderModel).dragState.dispatch(position)
                return Unit
            }

            14 -> {
                val track = first as com.yandex.passport.internal.ui.domik.e_2
                val result = second as com.yandex.passport.internal.network.response.n_2
                (captured as com.yandex.passport.internal.ui.domik.common.i_2).j.h(result)
                return Unit
            }

            15 -> {
                val track = first as com.yandex.passport.internal.ui.domik.d_2
                val result = second as com.yandex.passport.internal.network.response.n_2
                val viewModel = captured as com.yandex.passport.internal.ui.domik.relogin.g_2
                viewModel.k.f(com.yandex.passport.internal.analytics.L.smsSendingSuccess)
                val router = viewModel.j
                val navigation = router.a.h
                val screenFactory = com.google.firebase.messaging.h_2(
                    3, track, result
                )
                val tag = com.yandex.passport.internal.ui.domik.smsauth.a_2.G0
                navigation.h(
                    com.yandex.passport.internal.ui.base.n_2(
                        screenFactory, tag, false, 2
                    )
                )
                return Unit
            }

            16 -> {
                val firstRect = first as RectF
                val secondRect = second as RectF
                val bounds = toBounds(firstRect)
                val otherBounds = toBounds(secondRect)
                val matches: Boolean
                // The captured object's a field picks the test. When it is 5, the rectangles only
                // need to overlap. For any other value, the first rectangle's centre must lie
                // inside the second: inclusive at left and top, exclusive at right and bottom, so
                // a centre x of 20 fails against right 20.
                when ((captured as com.yandex.pulse.mvi.i_2).a) {
                    5 -> matches = bounds.overlaps(otherBounds)
                    else -> {
                        val center = bounds.center()
                        val x =
                            java.lang.Float.intBitsToFloat((center shr 32).toInt())
                        val y =
                            java.lang.Float.intBitsToFloat((center and 0xffffffffL).toInt())
                        matches =
                            x >= otherBounds.left && x < otherBounds.right && y >= otherBounds.top && y < otherBounds.bottom
                    }
                }
                return matches
            }

            17 -> {
                val size = (first as PixelSize).packed
                val maxHeight = (second as Constraints).maxHeight.toFloat()
                val sheet = captured as SheetModel
                val setup = AnchorsSetup(
                    maxHeight,
                    size,
                    sheet
                )
                val builder = AnchorsBuilder()
                // AnchorsSetup fills the builder from maxHeight, the measured size and the sheet.
                // The resulting map decides which values can be targets below.
                setup.invoke(builder)
                val anchorMap = builder.anchors
                val anchors = MapAnchors(anchorMap)
                val ordinal =
                    ((sheet.anchoredState.current as ObservableState<*>).value as SheetValue).ordinal
                var target = SheetValue.Hidden
                // Ordinal 0 keeps Hidden. Ordinals 1 and 2 prefer PartiallyExpanded, fall back to
                // Expanded, and end at Hidden when neither has an anchor. Any other ordinal throws
                // UnreachableStateException.
                if (ordinal != 0) {
                    if (ordinal != 1 && ordinal != 2) {
                        throw UnreachableStateException(0)
                    }
                    var candidate = SheetValue.PartiallyExpanded
                    if (!anchorMap.containsKey(candidate)) {
                        candidate = SheetValue.Expanded
                        if (anchorMap.containsKey(candidate)) {
                            target = candidate
                        }
                    } else {
                        target = candidate
                    }
                }
                return Pair(anchors, target)
            }

            18 -> {
                val composer = first as Composer
                val changed = (second as Number).toInt()
                if (composer.shouldExecute(changed and 1, (3 and changed) != 2)) {
                    throw NullPointerException()
                }
                composer.skipToGroupEnd()
                return Unit
            }

            19 -> {
                val changed = first as Set<*>
                val snapshot = second as Snapshot
                val recomposer = captured as Recomposer
                // Changes are queued and the continuation is taken under stateLock. Nothing is
                // queued while the state compares below Idle, and pending then stays null.
                synchronized(recomposer.stateLock) {
                    if ((recomposer.state.value as RecomposerState).compareTo(
                            RecomposerState.Idle
                        ) >= 0
                    ) {
                        val pendingChanges = recomposer.pendingChanges
                        if (changed is TrackedSet) {
                            val backing = changed.set
                            val elements = backing.elements
                            val metadata = backing.metadata
                            // Metadata shorter than two words gives a negative lastGroup, so there
                            // is no group to scan.
                            val lastGroup = metadata.size - 2
                            if (lastGroup >= 0) {
                                var group = 0
                                // Walk the occupied slots of the backing set, eight per metadata word
                                while (true) {
                                    var slots = metadata[group]
                                    if ((slots.inv() shl 7) and slots and -9187201950435737472L.inv()
                                            .inv() != -9187201950435737472L
                                    ) {
                                        // slotCount is 8 for every group before lastGroup and 7 at
                                        // lastGroup. Before it, group - lastGroup is negative, so
                                        // its inverse has a clear sign bit and shifts to 0. At
                                        // lastGroup the inverse of 0 is -1, which shifts to 1. The
                                        // shorter last group then ends the walk.
                                        val slotCount =
                                            8 - (((group - lastGroup).inv()) ushr 31)
                                        for (slot in 0 until slotCount) {
                                            // A slot counts only when its low byte is below 128.
                                            // slots is shifted right by 8 bits after each slot to
                                            // bring the next byte down.
                                            if ((slots and 0xffL) < 128L) {
                                                val element =
                                                    elements[(group shl 3) + slot]
                                                // An element is queued unless it is a StateObject
                                                // that is not read in 1, so non-state elements are
                                                // always queued.
                                                if (element !is StateObject || element.isReadIn(
                                                        1
                                                    )
                                                ) {
                                                    pendingChanges.add(element)
                                                }
                                            }
                                            slots = slots shr 8
                                        }
                                        if (slotCount != 8) {
                                            break
                                        }
                                    }
                                    if (group == lastGroup) {
                                        break
                                    }
                                    group++
                                }
                            }
                        } else {
                            // A set that is not a TrackedSet goes through the same filter by plain
                            // iteration.
                            for (element in changed) {
                                if (element is StateObject && !element.isReadIn(1)) {
                                    continue
                                }
                                pendingChanges.add(element)
                            }
                        }
                        // The continuation is taken while stateLock is held but resumed only after
                        // the synchronized block exits.
                        pending = recomposer.nextContinuation()
                    }
                }
                if (pending != null) {
                    val result = Unit
                    (pending as CancellableContinuation<Unit>).resumeWith(
                        Result.success(
                            result
                        )
                    )
                }
                return Unit
            }

            20 -> {
                val changed = first as Set<*>
                val snapshot = second as Snapshot
                if (changed is TrackedSet) {
                    val backing = changed.set
                    val elements = backing.elements
                    val metadata = backing.metadata
                    val lastGroup = metadata.size - 2
                    if (lastGroup >= 0) {
                        var group = 0
                        // Walk the occupied slots of the backing set, eight per metadata word
                        while (true) {
                            var slots = metadata[group]
                            if ((slots.inv() shl 7) and slots and -9187201950435737472L.inv()
                                    .inv() != -9187201950435737472L
                            ) {
                                // Uses the same slot walk as kind 19, with 8 slots per group and 7
                                // at lastGroup.
                                val slotCount =
                                    8 - (((group - lastGroup).inv()) ushr 31)
                                for (slot in 0 until slotCount) {
                                    if ((slots and 0xffL) < 128L) {
                                        val element =
                                            elements[(group shl 3) + slot]
                                        // The first element that is not a StateObject, or that is
                                        // read in 4, makes this call offer the whole changed set
                                        // once and return. Later elements are not examined.
                                        if (element !is StateObject || element.isReadIn(
                                                4
                                            )
                                        ) {
                                            (captured as ChangeChannel).offer(changed)
                                            return Unit
                                        }
                                    }
                                    slots = slots shr 8
                                }
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (group == lastGroup) {
                                break
                            }
                            group++
                        }
                    }
                    return Unit
                }
                val iterable = changed as Iterable<*>
                if (iterable is Collection<*> && iterable.isEmpty()) {
                    return Unit
                }
                // StateObjects not read in 4 are skipped. The first other element breaks out to
                // offer the whole set, and an exhausted iterator returns without offering
                // anything.
                val iterator = iterable.iterator()
                while (true) {
                    if (iterator.hasNext()) {
                        val element = iterator.next()
                        if (element is StateObject && !element.isReadIn(
                                4
                            )
                        ) {
                            continue
                        }
                        break
                    }
                    return Unit
                }
                (captured as ChangeChannel).offer(changed)
                return Unit
            }

            21 -> {
                val scope = first as SaveScope
                // The captured saver produces the list to store. Each non-null item must pass
                // registry.canBeSaved, and a null registry skips the check.
                val list = (captured as (Any?, Any?) -> Any?).invoke(
                    scope,
                    second
                ) as List<Any?>
                val collection = list as Collection<Any?>
                val size = collection.size
                var index = 0
                while (index < size) {
                    val item = list[index]
                    if (item != null) {
                        val registry = scope.registry
                        if (registry != null && !registry.canBeSaved(
                                item
                            )
                        ) {
                            throw IllegalArgumentException("item can't be saved")
                        }
                    }
                    index++
                }
                // A non-empty list is returned as a new ArrayList copy, while an empty one yields
                // null rather than an empty copy.
                return if (!collection.isEmpty()) ArrayList(
                    collection
                ) else pending
            }

            22 -> {
                val changed = first as Set<*>
                val snapshot = second as Snapshot
                val observer = captured as SnapshotState
                // Merges this notification into observer.pendingChanges without a lock, retrying
                // until the update lands.
                while (true) {
                    val pendingRef = observer.pendingChanges
                    val old = pendingRef.get()
                    // Notifications accumulate. With nothing pending, the set is stored alone; a
                    // pending Set becomes the two-element list [old, changed]; a pending List gets
                    // changed appended. Any other value is reported through runtimeError.
                    val collection: Collection<*> =
                        if (old == null) {
                            changed
                        } else if (old is Set<*>) {
                            listOf(
                                old, changed
                            )
                        } else {
                            if (old !is List<*>) {
                                runtimeError("Unexpected notification")
                                throw UnreachableStateException(
                                    0
                                )
                            }
                            old + listOf(
                                changed
                            )
                        }
                    // compareAndSet publishes the combined value only while old is still current.
                    // When another thread replaced it, the outer loop rebuilds from the new value,
                    // so this notification is merged with whatever is there.
                    do {
                        if (pendingRef.compareAndSet(
                                old, collection
                            )
                        ) {
                            // A task built from observer goes to observer.executor only when
                            // drainChanges returns true after the update.
                            if (observer.drainChanges()) {
                                val task = com.yandex.passport.internal.ui.sloth.menu.w_2(25, observer)
                                observer.executor.invoke(task)
                            }
                            return Unit
                        }
                    } while (pendingRef.get() === old)
                }
            }

            23 -> {
                val chain = first as ModifierChain
                var element: ModifierChain = second as ModifierElement
                // A ComposedModifier element is expanded by calling its factory with BaseModifier,
                // the captured composer and 0. The result then passes through materialize. Any
                // other element is chained as it is.
                if (element is ComposedModifier) {
                    val factory = element.factory as (ModifierChain, Composer, Int) -> ModifierChain
                    val modifier = BaseModifier
                    val integer = 0
                    val composer = captured as Composer
                    element = materialize(
                        composer, factory.invoke(modifier, composer, integer)
                    )
                }
                return chain.then(element)
            }

            else -> {
                // Every kind outside 0 to 23 lands here and attaches the hosted item at the given
                // index in the captured ItemHost.
                val index = (first as Number).toInt()
                val item = second as HostedItem
                (captured as ItemHost).attach(index, item)
                return Unit
            }
        }
    }
}
