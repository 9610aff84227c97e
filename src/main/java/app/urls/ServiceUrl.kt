package app.urls

/**
 * A web service's address: [baseUrl] is the service's host (requests under it belong to the
 * service), [url] the page the app opens there. Its string form is the host, so a path can be
 * appended to it.
 */
data class ServiceUrl(val baseUrl: String, val url: String = baseUrl) {
    override fun toString(): String = baseUrl
}
