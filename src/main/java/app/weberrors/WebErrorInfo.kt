package app.weberrors

/** An error page a web service showed, as BrowserViewModel.showErrorPage keeps it for the bug report. */
data class WebErrorInfo(
    val status: Int,
    val message: String,
    val requestId: String?,
    val url: String,
    val internetSpeed: String,
    val extraInfo: String?,
    val isVpn: Boolean,
)
