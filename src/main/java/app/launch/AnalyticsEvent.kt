package app.launch

/**
 * The name the stream links (IxbedorUrlHandler) give the stream page: the first commit's [Player]
 * (a stream template or a stream, as the link names it).
 */
typealias AnalyticsEvent = Player
