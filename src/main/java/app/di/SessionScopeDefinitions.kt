
package app.di

import app.scope.AppScope as CoroutineLibrary
import kotlinx.coroutines.CoroutineScope as CoroutineScopeBase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Case 13 of the merged ServiceDefinitions kept apart (its case 24 waits on types that exist
 * nowhere): the app scope as a plain CoroutineScope (sessionModule).
 */
class SessionScopeDefinitions(
    private val definitionIndex: Int,
) : (Any?, Any?) -> Any? {
    override operator fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        when (definitionIndex) {
            else -> {
                p1 as Scope
                p2 as ParametersHolder
                // Throws ClassCastException if the bound CoroutineLibrary is not a
                // CoroutineScopeBase.
                return p1.get<CoroutineLibrary>() as CoroutineScopeBase
            }
        }
    }
}
