// foundation-layout under the decompiled names of package O: scope and padding types, Box/Column/Row
// measure policies (x.a column, c0_2.a row: composables run through the caller's composer), Arrangement
// (m_2.a Start, m_2.c Top, m_2.g spacedBy) and Spacer (d_2.b).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package O

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp
import app.ui.compose.callComposable

/**
 * These names are aliases, so the rest of the code can use them and the library types
 * interchangeably.
 */
typealias RowScope = androidx.compose.foundation.layout.RowScope
typealias BoxScope = androidx.compose.foundation.layout.BoxScope
typealias X_2 = PaddingValues

object q_2 {
    /**
     * The result comes straight from the library's box policy builder, which may return a shared
     * cached policy instead of a new one.
     */
    @JvmStatic fun d(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)
}

object x {
    /**
     * columnMeasurePolicy is composable, so it is computed inside a block run through the caller's
     * composer, and the result is copied out to the local variable.
     */
    @JvmStatic fun a(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy {
        var policy: MeasurePolicy? = null
        composer.callComposable(@Composable { policy = columnMeasurePolicy(arrangement, alignment) })
        // The !! only holds if callComposable runs the block before it returns; otherwise this
        // line throws NullPointerException.
        return policy!!
    }
}

object c0_2 {
    /**
     * This is the same capture as the column form, but for a row: the arrangement is horizontal
     * and the alignment vertical.
     */
    @JvmStatic fun a(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy {
        var policy: MeasurePolicy? = null
        composer.callComposable(@Composable { policy = rowMeasurePolicy(arrangement, alignment) })
        return policy!!
    }
}

object m_2 {
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
    /**
     * The gap arrives as a plain Float in dp. For example, 8f puts 8.dp between neighbouring
     * children on either axis.
     */
    @JvmStatic fun g(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}

object d_2 {
    /**
     * Emits a Spacer into the caller's composition; its size comes only from the given modifier.
     */
    @JvmStatic fun b(composer: Composer, modifier: Modifier) = composer.callComposable(@Composable { Spacer(modifier) })
}
