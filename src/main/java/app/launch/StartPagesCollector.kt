package app.launch

import com.yandex.passport.api.v_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import ru.yandex.team.app.clean.app.AppActivity

/** The started-state block of StartPagesLoader: the sign-in results [results] go to the activity's collector of kind 0. */
class StartPagesCollector(
    private val results: Flow<*>,
    private val activity: AppActivity,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) = EventCollectionCoroutine(results as Flow<v_2>, activity).run()
}
