package testing

import android.app.Activity
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode

/** Every semantics node of the compose roots that the activity's content view holds, depth first. */
fun Activity.semanticsNodes(): List<SemanticsNode> {
    val content = findViewById<ViewGroup>(android.R.id.content)!!
    fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
    return (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<ViewGroup>()
        .flatMap { group -> (0 until group.childCount).map { group.getChildAt(it) } }
        .filterIsInstance<RootForTest>()
        .flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
}
