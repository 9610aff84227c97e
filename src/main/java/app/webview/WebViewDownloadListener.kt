package app.webview

import android.webkit.DownloadListener
import ru.yandex.team.app.clean.webview.ui.YTeamWebView

/**
 * The web view's download listener: a file the page starts to download goes to the view's own
 * download listener as the file's url and content disposition (the screen keeps them as the file
 * to download and takes the name from the disposition).
 */
class WebViewDownloadListener(private val view: YTeamWebView) : DownloadListener {
    override fun onDownloadStart(url: String, userAgent: String?, contentDisposition: String, mimetype: String?, contentLength: Long) {
        view.deliverAuthToken(url, contentDisposition)
    }
}
