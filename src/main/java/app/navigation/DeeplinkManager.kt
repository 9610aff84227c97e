/*
 * Queues links for a single reader: emitDeeplink wraps each one in a Deeplink and buffers it
 * unbounded until deeplinkFlow collects it.
 */
package app.navigation

import android.net.Uri
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

class DeeplinkManager {

    private val deeplinkChannel = Channel<Deeplink>(Channel.UNLIMITED)
    val deeplinkFlow = deeplinkChannel.receiveAsFlow()

    fun emitDeeplink(uri: Uri, openInTheSameTab: Boolean) {
        deeplinkChannel.trySend(
            Deeplink(
                uri = uri,
                openInTheSameTab = openInTheSameTab,
            )
        )
    }
}
