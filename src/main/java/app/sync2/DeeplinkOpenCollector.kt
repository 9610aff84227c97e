package app.sync2

import app.navigation.Deeplink
import app.navigation.Navigator as SearchPresenter
import kotlinx.coroutines.flow.FlowCollector

/**
 * Kind 25 of the merged EventCollector kept apart (the rest of that class waits on other parts):
 * each link the deeplink manager hands over is opened by the navigator.
 */
class DeeplinkOpenCollector(val target: Any) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val deeplink = value as Deeplink
        (target as SearchPresenter).open(deeplink.uri, deeplink.openInTheSameTab)
    }
}
