// Compose UI's ComposeUiNode.Companion under the decompiled name S0.j_2 (node constructor and setters).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package S0

import androidx.compose.ui.node.ComposeUiNode

/**
 * b builds a new layout node. The setters are cast to untyped receiver lambdas so callers can pass
 * nodes and values as Any, and a mismatched type is only caught when a setter runs.
 */
object j_2 {
    @JvmField val b: () -> Any = ComposeUiNode.Constructor
    @JvmField val d = ComposeUiNode.SetModifier as Any?.(Any?) -> Unit
    @JvmField val f = ComposeUiNode.SetResolvedCompositionLocals as Any?.(Any?) -> Unit
    @JvmField val g = ComposeUiNode.SetMeasurePolicy as Any?.(Any?) -> Unit
    @JvmField val j = ComposeUiNode.SetCompositeKeyHash as Any?.(Int) -> Unit
}
