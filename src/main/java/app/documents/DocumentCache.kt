package app.documents

import app.gap.network.ApiConfig
import app.gap.network.RequestProcessor
import app.locale.LanguageResolver
import io.ktor.client.HttpClient

/**
 * The search API's network parts as the view-model table hands them to [DocumentRepository]
 * (ComponentProvider case 24): the hosts and the request processor that the search calls go
 * through.
 */
class DocumentCache(
    val languageResolver: LanguageResolver,
    val config: ApiConfig,
    val requestProcessor: RequestProcessor,
    val httpClient: HttpClient,
)
