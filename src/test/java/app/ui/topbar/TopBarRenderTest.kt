package app.ui.topbar

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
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
import testing.texts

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
        assertEquals(listOf("Inbox", "3 new", "No connection", "Close"), activity.texts())
    }
}
