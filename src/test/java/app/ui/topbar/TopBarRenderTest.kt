package app.ui.topbar

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.dialog.ButtonContent
import app.dialog.DialogAction
import app.ui2.ErrorPayload
import app.ui2.ScreenLambda
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TopBarRenderTest {
    @Test
    fun themedHeaderErrorAndDialogButtonRenderTheirTexts() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val screen: @Composable () -> Unit = {
            Column {
                HeaderText.Title("Inbox", currentComposer, 0)
                HeaderText.Subtitle("3 new", currentComposer, 0)
                ScreenLambda(ErrorPayload { "No connection" }, false).invoke(currentComposer, 0)
                Row { ButtonContent(DialogAction("Close") {})(this, currentComposer, 0) }
            }
        }
        // The theme wrapper (ScreenLambda kind 1) provides the colour scheme the header and error text read.
        activity.setContent { ScreenLambda(true, composableLambdaInstance(1, true, screen)).invoke(currentComposer, 0) }
        shadowOf(Looper.getMainLooper()).idle()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        val root = (content.getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode
        fun texts(node: SemanticsNode): List<String> =
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::texts)
        assertEquals(listOf("Inbox", "3 new", "No connection", "Close"), texts(root))
    }
}
