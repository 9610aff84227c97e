
package app.datastore

import app.preferences.SharedPrefsStore
import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Case 21 of the merged ServiceDefinitions kept apart (its case 24 waits on types that exist
 * nowhere): the app's key-value store (dataStoreModule).
 */
class DataStoreDefinitions(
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
                return SharedPrefsStore(
                    p1.get<Context>().getSharedPreferences("yteam-kmp-preferences", 0),
                )
            }
        }
    }
}
