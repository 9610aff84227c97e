/*
 * Gathers the views of the web sheet's layout into one holder. bind looks each view up once on the
 * inflated view, so SlothWebFragment can reach them without further lookups.
 */
package app.webview

import android.view.View
import android.widget.Button
import androidx.compose.ui.platform.ComposeView
import app.R
import ru.yandex.team.app.clean.webview.ui.YTeamWebView

/** The views of the web sheet's layout (R.layout.sloth) that SlothWebFragment reads, by their ids. */
class SlothBinding(
    val root: View,
    val composeView: ComposeView,
    val closeButton: Button,
    val webView: YTeamWebView,
    val composeSpinner: ComposeView,
    val errorView: Button,
) {
    companion object {
        /**
         * The view must be the root of the inflated sloth layout. A missing id, or a view of
         * another type under an id, fails here in bind rather than at a later use.
         */
        fun bind(view: View) = SlothBinding(
            view,
            view.findViewById(R.id.compose_view),
            view.findViewById(R.id.close_button),
            view.findViewById(R.id.web_view),
            view.findViewById(R.id.compose_spinner),
            view.findViewById(R.id.error_view),
        )
    }
}
