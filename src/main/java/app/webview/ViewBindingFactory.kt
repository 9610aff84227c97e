/*
 * Produces, for SlothWebFragment, either its launch Args or its bottom-sheet view binding, chosen
 * by the mode given at construction. As a Function0 it can be passed wherever a no-argument
 * initializer is expected, such as a lazy property. Mode 0 reads the fragment's arguments bundle.
 * Any other mode looks up six child views of the fragment's root by ID and fails on the first one
 * that is missing.
 */
package app.webview

import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.compose.ui.platform.ComposeView
import androidx.viewbinding.ViewBindings

import databinding.BottomSheetWebViewBinding

import ru.yandex.team.app.clean.webview.ui.AuthWebView
import ru.yandex.team.app.clean.webview.ui.YTeamWebView

public class ViewBindingFactory(
    private val fragment: SlothWebFragment,
    private val mode: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        when (mode) {
            0 -> {
                // The cast throws if "args" is missing or is not an Args, so the fragment must be
                // created with it.
                val value = fragment.arguments?.getSerializable("args")
                return value as Args
            }
            else -> {
                val view = fragment.requireView()
                // id always holds the ID about to be looked up, so the exception below names the
                // first view that was not found.
                var id = 2131361887
                val authWebView = ViewBindings.findChildViewById<AuthWebView>(view, 2131361887)
                if (authWebView != null) {
                    id = 2131361918
                    val firstComposeView = ViewBindings.findChildViewById<ComposeView>(view, 2131361918)
                    if (firstComposeView != null) {
                        id = 2131362385
                        val webView = ViewBindings.findChildViewById<YTeamWebView>(view, 2131362385)
                        if (webView != null) {
                            id = 2131362546
                            val button = ViewBindings.findChildViewById<Button>(view, 2131362546)
                            if (button != null) {
                                id = 2131362603
                                val secondComposeView = ViewBindings.findChildViewById<ComposeView>(view, 2131362603)
                                if (secondComposeView != null) {
                                    id = 2131362762
                                    val layout = ViewBindings.findChildViewById<LinearLayout>(view, 2131362762)
                                    if (layout != null) {
                                        // The root view has to be a FrameLayout.
                                        view as FrameLayout
                                        // Built only when all six lookups found a view.
                                        return BottomSheetWebViewBinding(
                                            authWebView,
                                            firstComposeView,
                                            webView,
                                            button,
                                            secondComposeView,
                                            layout,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                // Any null lookup falls through to here; for example, a missing button makes the
                // message carry the button's resource name.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
        }
    }
}
