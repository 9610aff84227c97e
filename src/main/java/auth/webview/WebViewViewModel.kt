package auth.webview

/**
 * The auth web view's view model (ui.lambda.ComposeLambda cases 13-16 and the *Job.kt extensions
 * of this folder use it). Only its default state, which app.services.ServiceFactory case 3
 * returns, is written so far.
 */
class WebViewViewModel {
    companion object {
        @JvmField
        val DEFAULT_STATE: Any = Unit
    }
}
