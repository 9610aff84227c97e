package app.model3

/** What YTeamWebView.deliverAuthToken hands its download listener: the encoded value and the token. */
data class AuthPayload(val encodedTA: String, val token: String)
