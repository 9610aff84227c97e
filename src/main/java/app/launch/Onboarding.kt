package app.launch

import androidx.compose.runtime.Composable

/**
 * The destinations of the video-stream pages' navigation: IxbedorUrlHandler looks up its
 * controller and pushes an [AnalyticsEvent] on it for a stream or template link.
 */
open class Onboarding {
    /** The page's content; the stack's root draws nothing. */
    @Composable
    open fun Content() {
    }
}
