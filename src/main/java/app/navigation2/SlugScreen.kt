/*
 * Web-service screen keyed by a slug: rendering gets a WebViewViewModel through Hilt and shows it
 * in WebService.
 */
package app.navigation2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel

import auth.webview.WebViewViewModel
import webviewui.WebService

abstract class SlugScreen(
    override val slug: String,
    override val initialPath: String
) : Screen(), ServicePage {
    /**
     * Puts the slug into the template; for example slug "mail" gives "web_service_mail".
     */
    override val name: String
        get() = "web_service_(key)".replace("(key)", slug)

    @Composable
    override fun render() {
        // remember(this) keeps one callback per screen instance across recompositions.
        val creationCallback = remember(this) { WebServiceModelLambda(this) }
        @Suppress("UNCHECKED_CAST")
        val screenModel = hiltViewModel<WebViewViewModel, Any?>(
            creationCallback = creationCallback as (Any?) -> WebViewViewModel
        )
        WebService(viewModel = screenModel)
    }
}
