package app.documents

import app.gap.network.ApiConfig
import app.gap.network.RequestProcessor
import app.setup2.ConfigurationAction
import io.ktor.client.statement.bodyAsText
import io.ktor.http.encodeURLParameter
import kotlinx.serialization.json.Json
import search.dto.SearchResponse

/**
 * The search API client: one page of one section (websites = SearchLayer.apiName) of the search
 * service's answer for a query. Any network or decoding failure comes back as a failed Result.
 */
class DocumentRepository(
    private val httpClient: RequestProcessor,
    private val config: ApiConfig,
) {
    private val json = Json { ignoreUnknownKeys = true }

    /** As the view-model table builds it (ComponentProvider case 23): over the cache's network parts. */
    constructor(cache: DocumentCache, analytics: analytics.AnalyticsReporter) : this(cache.requestProcessor, cache.config)

    suspend fun search(query: String, websites: String, page: Int, pageSize: Int): Result<SearchResponse> = runCatching {
        val url = "${config.urls.search.toString().trimEnd('/')}/api/search/?text=${query.encodeURLParameter()}" +
            "&websites=$websites&page=$page&page_size=$pageSize"
        val response = httpClient.sendRequest(url, ConfigurationAction(14))
        check(response.status.value in 200..299) { "search answered ${response.status}" }
        json.decodeFromString(SearchResponse.serializer(), response.bodyAsText())
    }

    /** Tells the search service that the result behind [clickUrl] (one of its click_urls) was opened. */
    suspend fun reportClick(clickUrl: String) {
        httpClient.sendRequest(clickUrl, ConfigurationAction(14))
    }
}
