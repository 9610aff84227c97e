package webviewui

import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.net.toUri
import app.share.ShareData
import app.almevo.UrlCallback
import app.model3.ScrollVisibility
import app.model3.SetHeaderPayload
import app.share.ShareType
import app.webview.ViewEventListener
import auth.webview.WebViewViewModel
import chrome.WebChromeListener
import kotlinx.coroutines.launch
import ru.yandex.team.app.clean.webview.ui.AuthWebView
import ru.yandex.team.app.clean.webview.ui.YTeamWebView

/**
 * A web-service page (SlugScreen): the app's web view, driven by the page's model. The model
 * opens the service's page when the screen comes; the page's links to other hosts and its
 * openUrl calls go through the app's deep links, an auth guard page opens the page signed in, the
 * page's updateAuth call refreshes its sign-in, its setHeader sets the header above it, what it
 * shares goes to the activity's share sheet, its initWebCallApi version and refreshData widgets
 * to the model, a file it downloads to the downloads, and its file chooser picks any openable file.
 * Its close, readyToShow, showErrorScreen and a passport page's call to sign in again go to the model.
 */
@Composable
fun WebService(viewModel: WebViewViewModel) {
    val context = LocalContext.current
    // The picked files go to the page's waiting chooser; a cancelled pick answers it with none.
    val fileLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        @Suppress("UNCHECKED_CAST")
        val callback = viewModel.fileChooserCallback as ValueCallback<Array<Uri>>?
        callback?.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(result.resultCode, result.data))
        viewModel.fileChooserCallback = null
    }
    // The page's header, as its last setHeader names it (none before one, nor while its type is hidden).
    var header by remember(viewModel) { mutableStateOf<SetHeaderPayload?>(null) }
    val webView = remember(viewModel) {
        YTeamWebView(context).apply {
            serviceID = viewModel.getKey()
            setWebViewClientListener(object : ViewEventListener {
                override fun onAuthGuard(url: String) = viewModel.openAuthorized(url)
                override fun onExternalUrl(url: String) = viewModel.handleExternalUri(url.toUri())
                override fun onPageLoading() = viewModel.onPageLoading()
                override fun onPageLoaded() = viewModel.onPageLoaded()
            })
            setWebChromeClientListener(WebChromeListener(viewModel))
            setOpenUrlListener { payload -> viewModel.handleExternalUri(payload.url.toUri()) }
            setUpdateAuthListener { token -> viewModel.updateAuthToken(token) }
            setSetHeaderListener { payload -> header = payload }
            // What the page shares goes to the activity's share sheet.
            setShareListener { payload -> viewModel.shareManager.doShare(ShareData(ShareType.TEXT, listOfNotNull(payload.text, payload.url).joinToString(" "))) }
            setDownloadListener { file -> viewModel.startDownload(file) }
            setInitWebCallListener { payload -> viewModel.onInitWebCall(payload) }
            setOnRefreshData { payload -> viewModel.refreshData(payload.items.map { it.toString() }) }
            // The page's close goes back from the screen; its readyToShow ends the loading; its error
            // screen is kept for the bug report; a passport page asking to sign in again opens the page signed in.
            setCloseListener { viewModel.close() }
            setReadyToShowListener { viewModel.onPageLoaded() }
            setOnShowErrorScreen { payload -> viewModel.showErrorScreen(url.orEmpty(), payload) }
            setPassportRedirectListener { viewModel.openAuthorized(url.orEmpty()) }
            setOnOpenFile { callback ->
                viewModel.fileChooserCallback = callback
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.setType("*/*")
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                fileLauncher.launch(intent)
            }
        }
    }

    // The page's unseen auth web view: it opens the auth update's and redirects' pages, and the
    // pages it reaches go to the model (the ping answers the page's updateAuth calls).
    val authWebView = remember(viewModel) {
        AuthWebView(context).apply {
            setListener(object : UrlCallback {
                override fun onUrl(url: Uri) = viewModel.handleUri(url)
                override fun onError() = Unit
            })
        }
    }

    LaunchedEffect(webView) {
        launch { viewModel.loadUrls.collect { webView.loadUrl(it) } }
        launch { viewModel.scripts.collect { webView.evaluateJavascript(it, null) } }
        launch { viewModel.authUrls.collect { authWebView.loadUrl(it) } }
        viewModel.checkNetworkAndLoad()
    }

    Column(Modifier.fillMaxSize()) {
        header?.takeIf { it.type != ScrollVisibility.HIDDEN }?.let { PageHeader(it) }
        AndroidView(
            factory = { webView },
            modifier = Modifier.weight(1f).fillMaxWidth(),
            onRelease = { it.destroy() },
        )
        AndroidView(factory = { authWebView }, modifier = Modifier.size(0.dp), onRelease = { it.destroy() })
    }
}

/** A page's header in its plainest form: the title and subtitle that the page's setHeader names. */
@Composable
private fun PageHeader(payload: SetHeaderPayload) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        payload.title?.let { Text(it, style = MaterialTheme.typography.titleMedium) }
        payload.subtitle?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
    }
}
