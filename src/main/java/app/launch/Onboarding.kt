package app.launch

import androidx.compose.runtime.Composable

/**
 * The destinations of the video-stream pages' navigation: IxbedorUrlHandler looks up its
 * controller and pushes a [Player] on it for a stream or template link.
 */
open class Onboarding {
    /**
     * The page's content, drawn over the root screens while the page is on top; the stack's root
     * draws none.
     */
    @Composable
    open fun Content() = Unit
}
