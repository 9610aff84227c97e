package app.webview

/** YTeamWebView's estimate-complete listener: the page's formsAssessmentSuccess (bridge request 12). */
fun interface LoadUrlContinuation {
    fun onEstimateComplete()
}
