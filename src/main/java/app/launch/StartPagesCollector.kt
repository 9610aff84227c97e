package app.launch

import com.yandex.passport.api.v_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.onEach
import ru.yandex.team.app.clean.app.AppActivity

/**
 * The started-state block of StartPagesLoader: the sign-in results [results] go to the activity's collector of kind 0,
 * each once: the flow keeps its last result for a collector that comes late, so a collected one is dropped from it
 * (else each start of the activity would hand it on again).
 */
class StartPagesCollector(
    private val results: Flow<*>,
    private val activity: AppActivity,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) =
        EventCollectionCoroutine((results as Flow<v_2>).onEach { (results as? MutableSharedFlow<*>)?.resetReplayCache() }, activity).run()
}
