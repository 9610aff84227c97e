package app.webview

import app.model3.FileToDownload

/** YTeamWebView hands it the file the page starts to download (deliverAuthToken: its url and content disposition). */
fun interface EmitChallengeEventContinuation {
    fun startDownload(payload: FileToDownload)
}
