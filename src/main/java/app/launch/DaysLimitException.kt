package app.launch

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow
import ru.yandex.team.app.clean.app.AppActivity

/** The started-state block of screenStartCoroutine: [source] goes to the activity's collector of kind 7. */
class DaysLimitException(
    private val source: SharedFlow<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val activity: AppActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = syncCollectCoroutine(source, activity)
}
