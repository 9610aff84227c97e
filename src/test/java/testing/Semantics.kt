package testing

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/** The compose roots that the activity's content view holds. */
private fun Activity.composeRoots(): List<RootForTest> {
    val content = findViewById<ViewGroup>(android.R.id.content)!!
    return (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<ViewGroup>()
        .flatMap { group -> (0 until group.childCount).map { group.getChildAt(it) } }
        .filterIsInstance<RootForTest>()
}

/** [view] and every view under it, depth first. */
fun views(view: View): Sequence<View> =
    sequenceOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { views(g.getChildAt(it)) } } ?: emptySequence())

/** The first view of type [T] in the tree under [view], depth first. */
inline fun <reified T : View> findView(view: View): T? = views(view).filterIsInstance<T>().firstOrNull()

/** Every semantics node of the compose roots that the activity's content view holds, depth first. */
fun Activity.semanticsNodes(): List<SemanticsNode> {
    fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
    return composeRoots().flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
}

/**
 * Asks the compose roots for a layout pass: Compose measures content that changed when it draws,
 * and Robolectric does not draw.
 */
fun Activity.layOutCompose() = composeRoots().forEach { (it as View).requestLayout() }

/** The texts these nodes show, in their order. */
fun List<SemanticsNode>.texts(): List<String> = flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

/** The texts on screen, in the order of [semanticsNodes]. */
fun Activity.texts(): List<String> = semanticsNodes().texts()

/** Taps the node showing [text]: runs the click action of it or of its nearest clickable parent. */
fun Activity.tapText(text: String) = semanticsNodes().tapText(text)

/** Every semantics node of the compose roots in the latest dialog's window (a window of its own), depth first. */
fun latestDialogNodes(): List<SemanticsNode> {
    val decor = org.robolectric.shadows.ShadowDialog.getLatestDialog()?.window?.decorView ?: return emptyList()
    fun roots(view: View): List<RootForTest> = (view as? RootForTest)?.let(::listOf)
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } }.orEmpty()
    fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
    return roots(decor).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
}

/** The texts of the compose roots in the latest dialog's window. */
fun dialogTexts(): List<String> = latestDialogNodes().texts()

/** Taps the node of these showing [text]: runs the click action of it or of its nearest clickable parent. */
fun List<SemanticsNode>.tapText(text: String) {
    val node = first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
    generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }
        .config[SemanticsActions.OnClick].action!!.invoke()
}
