/*
 * Gathers the fragment's WebView callbacks in one object. Keyboard insets resize the web view, and
 * the open-in-browser action loads the current URL again through its authorized form. Auth tokens
 * pass to the view model, and file-chooser results go back to the pending file path callback.
 */
package app.webview

import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams

internal class WebViewCallbacks(
    private val fragment: SlothWebFragment,
) : ActivityResultCallback<ActivityResult>, OnApplyWindowInsetsListener, AvatarViewHolder, LoadUrlContinuation, WebCallback {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // The bottom margin follows the IME height, so the page stays above the keyboard; the
        // insets pass on unconsumed.
        val realPadding = insets.getInsets(WindowInsetsCompat.Type.ime())
        fragment.binding.webView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            bottomMargin = realPadding.bottom
        }
        return insets
    }

    override fun onOpenInBrowser() {
        val viewModel = fragment.viewModel
        viewModel.loadWithPassport(fragment.binding.webView.url.toString())
    }

    override fun onAuthToken(token: String) {
        fragment.viewModel.updateAuthToken(token)
    }

    override fun onActivityResult(result: ActivityResult) {
        val resultCode = result.resultCode
        // -1 is RESULT_OK and 0 is RESULT_CANCELED; any other code delivers nothing.
        if (resultCode == -1) {
            fragment.filePathCallback?.onReceiveValue(
                WebChromeClient.FileChooserParams.parseResult(resultCode, result.data)
            )
        } else if (resultCode == 0) {
            fragment.filePathCallback?.onReceiveValue(null)
        }
        // Cleared for every result, so a pending callback gets at most one answer from here.
        fragment.filePathCallback = null
    }
}
