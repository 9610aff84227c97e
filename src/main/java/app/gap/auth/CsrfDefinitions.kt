
package app.gap.auth

import app.gap.network.ApiConfig
import app.gap.network.RequestProcessor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import gap.auth.CsrfTokenFetcher
import gap.auth.CsrfTokenRepository

/**
 * Case 25 and the fallback case of the merged ServiceDefinitions kept apart (its case 24 waits on
 * types that exist nowhere): the csrf token repository over its fetcher (authModule).
 */
class CsrfDefinitions(
    private val definitionIndex: Int,
) : (Any?, Any?) -> Any? {
    override operator fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        when (definitionIndex) {
            25 -> {
                p1 as Scope
                p2 as ParametersHolder
                // Resolves the CsrfTokenFetcher built by the fallback branch.
                return CsrfTokenRepository(
                    p1.get<CsrfTokenFetcher>(),
                )
            }

            else -> {
                p1 as Scope
                p2 as ParametersHolder
                return CsrfTokenFetcher(
                    p1.get<RequestProcessor>(),
                    p1.get<ApiConfig>(),
                )
            }
        }
    }
}
