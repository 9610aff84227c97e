package coroutines

/** Gives the User-Agent header value the app's requests carry. */
interface UserAgentSource {
    suspend fun getUserAgent(): String
}
