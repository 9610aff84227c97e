/*
 * Draws a full-screen error view from an ErrorState: texts that the state carries take the place
 * of its ErrorType's string resources, and the one button hands control back through the state's
 * onClick.
 */
package app.entrypoints

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.errors.ErrorState

object EntryPoints {

    /**
     * The error screen: the type's icon (if any), title and message (or the state's own title and
     * subtitle), the state's error code (if any) and one button that runs onClick.
     */
    @Composable
    fun Content(state: ErrorState) {
        val type = state.type
        // The 16 dp gaps are centred as one group, so a screen without an icon or error code stays
        // centred vertically.
        Column(
            Modifier.fillMaxSize().padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A type with no icon draws nothing here, and the image is decorative, so it has no
            // content description.
            type.icon?.let { Image(painterResource(it.drawableId), contentDescription = null) }
            // A title given by the state, such as a web service's error page, replaces the type's
            // title; the subtitle below follows the same rule.
            Text(state.title?.resolve() ?: stringResource(type.title.textId), textAlign = TextAlign.Center)
            Text(state.subtitle?.resolve() ?: stringResource(type.message.textId), textAlign = TextAlign.Center)
            // The code line appears only when the state carries one.
            state.errorCode?.let { Text(it.resolve(), textAlign = TextAlign.Center) }
            Button(onClick = state.onClick) { Text(stringResource(type.button.textId)) }
        }
    }
}
