/*
 * Stores every argument of one grid composable call so the call can be replayed with the same
 * values. The private constructor takes a kind tag plus all fields. Each public constructor fixes
 * the tag and reorders its own parameters into that shared field layout. invoke recomputes the
 * changed flags from the stored values and dispatches on kind. It casts cells back to the spec
 * type that kind implies; since only the public constructors set kind, the tag and the spec type
 * stay matched.
 */
package R

import effects.Overscroll
import gestures.Fling
import gridui.HorizontalGrid
import gridui.VerticalGrid
import layout.ContentPadding
import layout.HorizontalArrangement
import layout.VerticalArrangement
import runtime.ComposerHandle
import runtime.updateChangedFlags
import ui.UiModifier

/**
 * Calls one of the two grid composables again with the arguments it was first called with.
 * Kind 0 is the grid laid out by columns, kind 1 the grid laid out by rows.
 */
internal class RecomposeLambda private constructor(
    private val kind: Int,
    @JvmField val cells: Any,
    @JvmField val modifier: UiModifier,
    @JvmField val state: GridState,
    @JvmField val contentPadding: ContentPadding,
    @JvmField val reverseLayout: Boolean,
    @JvmField val verticalArrangement: VerticalArrangement,
    @JvmField val horizontalArrangement: HorizontalArrangement,
    @JvmField val fling: Fling,
    @JvmField val userScrollEnabled: Boolean,
    @JvmField val overscroll: Overscroll,
    @JvmField val content: (Any?) -> Unit,
    @JvmField val changedHi: Int,
    @JvmField val changedLo: Int
) : (ComposerHandle, Int) -> Unit {

    /**
     * Column variant: sets kind 0, so cells always holds a ColumnsSpec and the cast in invoke
     * succeeds.
     */
    constructor(
        columns: ColumnsSpec,
        modifier: UiModifier,
        state: GridState,
        contentPadding: ContentPadding,
        reverseLayout: Boolean,
        verticalArrangement: VerticalArrangement,
        horizontalArrangement: HorizontalArrangement,
        fling: Fling,
        userScrollEnabled: Boolean,
        overscroll: Overscroll,
        content: (Any?) -> Unit,
        changedHi: Int,
        changedLo: Int
    ) : this(
        0, columns, modifier, state, contentPadding, reverseLayout, verticalArrangement,
        horizontalArrangement, fling, userScrollEnabled, overscroll, content, changedHi, changedLo
    )

    /**
     * Row variant: its parameter order follows HorizontalGrid, with modifier, state and rows first
     * and fling before the arrangements. It maps them onto the shared layout with kind 1, so cells
     * always holds a RowsSpec.
     */
    constructor(
        modifier: UiModifier,
        state: GridState,
        rows: RowsSpec,
        contentPadding: ContentPadding,
        reverseLayout: Boolean,
        fling: Fling,
        userScrollEnabled: Boolean,
        overscroll: Overscroll,
        verticalArrangement: VerticalArrangement,
        horizontalArrangement: HorizontalArrangement,
        content: (Any?) -> Unit,
        changedHi: Int,
        changedLo: Int
    ) : this(
        1, rows, modifier, state, contentPadding, reverseLayout, verticalArrangement,
        horizontalArrangement, fling, userScrollEnabled, overscroll, content, changedHi, changedLo
    )

    /**
     * rawChanged is not read; both flag words come from the values captured at construction.
     */
    override fun invoke(composer: ComposerHandle, rawChanged: Int) {
        // Only the high word has its lowest bit forced on before conversion; the low word is
        // converted as stored.
        val changedFlags = updateChangedFlags(changedHi or 1)
        val changedAlt = updateChangedFlags(changedLo)

        // Any kind other than 0 takes the row branch.
        when (kind) {
            0 -> VerticalGrid(
                cells as ColumnsSpec, modifier, state, contentPadding, reverseLayout,
                verticalArrangement, horizontalArrangement, fling, userScrollEnabled, overscroll,
                content, composer, changedFlags, changedAlt
            )

            else -> HorizontalGrid(
                modifier, state, cells as RowsSpec, contentPadding, reverseLayout,
                fling, userScrollEnabled, overscroll, verticalArrangement, horizontalArrangement,
                content, composer, changedFlags, changedAlt
            )
        }
    }
}
