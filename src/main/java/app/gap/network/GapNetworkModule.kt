package app.gap.network

import app.booking.GapApiClient
import app.di.DefinitionFunction
import app.launch.EmptyFooter
import app.logs.ResultTransformer
import coroutines.UserAgentSource
import io.ktor.client.HttpClient
import io.ktor.client.engine.HttpClientEngine
import kotlinx.serialization.json.Json
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The network the app's services go through: the app's Json (ServiceDefinitions case 11), the
 * engine (case 15, with the marker it resolves), the base client with content negotiation over
 * that Json (case 12, "baseClient"), the client with the extra plugins on top (case 16), the hosts
 * (case 14), the request processor every service call takes, with the User-Agent it sends, and
 * the result transformer, built once the analytics cache is there (case 18). The gap API client is
 * DefinitionFunction's fallback case. The secure-network check that the graph's location provider
 * looks up asks the intranet's is-internal-request through the client.
 */
val gapNetworkModule = module {
    single { NetworkDefinitions(11)(this, it) as Json }
    single { EmptyFooter() }
    single { NetworkDefinitions(15)(this, it) as HttpClientEngine }
    single(named("baseClient")) { NetworkDefinitions(12)(this, it) as HttpClient }
    single { NetworkDefinitions(16)(this, it) as HttpClient }
    single { NetworkDefinitions(14)(this, it) as ApiConfig }
    single<UserAgentSource> { AppUserAgentSource(get(), get(), get()) }
    single { RequestProcessor(get(), get(), get(), get(), get()) }
    single { InternalRequestChecker(get(), get<ApiConfig>().urls) }
    single { NetworkDefinitions(18)(this, it) as ResultTransformer }
    single { DefinitionFunction(29)(this, it) as GapApiClient }
}
