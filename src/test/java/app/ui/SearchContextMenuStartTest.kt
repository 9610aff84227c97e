package app.ui

import android.os.Looper
import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.yandex.team.app.clean.application.YandexTeamApplication
import testing.idleMainUntil
import testing.mainViewModel
import testing.layOutCompose
import testing.openTab
import testing.semanticsNodes
import testing.tapText
import testing.texts

/**
 * A context menu from a signed-in start: a right click on the Search tab's query field opens the
 * text field's menu (a popup window of its own) with its "Select all" item.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YandexTeamApplication::class, qualifiers = "w411dp-h1400dp")
class SearchContextMenuStartTest {

    @After
    fun stop() = org.koin.core.context.stopKoin()

    /** The texts of the compose roots in the windows other than the activity's (popups). */
    private fun popupTexts(activityRoot: View): List<String> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<*>
        fun roots(view: View): List<RootForTest> = (view as? RootForTest)?.let(::listOf)
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } }.orEmpty()
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        return views.filterIsInstance<View>().filter { it !== activityRoot }.flatMap(::roots)
            .flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
    }

    /** A secondary-button mouse press and release at (x, y) of [view]'s window. */
    private fun rightClick(view: View, x: Float, y: Float) {
        val down = SystemClock.uptimeMillis()
        val props = arrayOf(MotionEvent.PointerProperties().apply { id = 0; toolType = MotionEvent.TOOL_TYPE_MOUSE })
        val coords = arrayOf(MotionEvent.PointerCoords().apply { this.x = x; this.y = y })
        for ((action, buttons) in listOf(MotionEvent.ACTION_DOWN to MotionEvent.BUTTON_SECONDARY, MotionEvent.ACTION_UP to 0)) {
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, 1, props, coords, 0, buttons, 1f, 1f, 0, 0, InputDevice.SOURCE_MOUSE, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
        }
    }

    @Test
    fun aRightClickOnTheSearchFieldOpensItsContextMenu() {
        val activity = openTab(R.string.main_tab_search) { getString(R.string.search_hint) in texts() }
        // The start-up onboarding lies over the main screen: its close mark takes it away.
        val main = activity.mainViewModel
        assertTrue(idleMainUntil(30_000) { main.onboardingChecked.value })
        assertTrue(idleMainUntil(30_000, Duration.ofMillis(20)) { activity.layOutCompose(); main.onboardingState.value == null || "✕" in activity.texts() })
        if (main.onboardingState.value != null) activity.tapText("✕")
        assertTrue(idleMainUntil(30_000, Duration.ofMillis(20)) { activity.layOutCompose(); "✕" !in activity.texts() })
        val field = { activity.semanticsNodes().first { SemanticsProperties.EditableText in it.config } }
        field().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("jdoe"))
        assertTrue(idleMainUntil(30_000, Duration.ofMillis(20)) { activity.layOutCompose(); field().config[SemanticsProperties.EditableText].text == "jdoe" })

        val bounds = field().boundsInWindow
        val root = activity.window.decorView
        rightClick(root, bounds.center.x, bounds.center.y)
        val selectAll = activity.getString(android.R.string.selectAll)
        // The open menu keeps the main looper busy with frames: run its tasks one at a time.
        val looper = shadowOf(Looper.getMainLooper())
        for (i in 0 until 2_000) if (selectAll in popupTexts(root)) break else looper.runOneTask()
        assertTrue(popupTexts(root).toString(), selectAll in popupTexts(root))
    }
}
