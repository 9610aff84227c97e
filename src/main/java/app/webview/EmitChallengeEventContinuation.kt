package app.webview

import app.model3.AuthPayload

/** YTeamWebView hands it the auth payload that deliverAuthToken builds. */
fun interface EmitChallengeEventContinuation {
    fun startDownload(payload: AuthPayload)
}
