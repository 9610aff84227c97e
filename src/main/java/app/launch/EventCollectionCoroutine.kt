package app.launch

import com.yandex.passport.api.v_2
import kotlinx.coroutines.flow.Flow
import ru.yandex.team.app.clean.app.AppActivity

// Collects the passport auth results into an [AppActivityEventCollector] of kind 0.
internal class EventCollectionCoroutine(
    private val flow: Flow<v_2>,
    private val activity: AppActivity
) {
    /**
     * Suspends until the flow completes or the calling coroutine is cancelled; each result reaches
     * the kind 0 branch.
     */
    suspend fun run() {
        val collector = AppActivityEventCollector(activity, 0)
        flow.collect(collector)
    }
}
