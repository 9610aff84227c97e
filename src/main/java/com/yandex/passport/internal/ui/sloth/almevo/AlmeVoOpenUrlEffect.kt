/*
 * Turns a pay-URL state into a request for the UI to open a page. run picks either an
 * authorization URL fetched through the view model or the initial URL. It then emits that URL on
 * the global AlmeVo event sender, which AlmeVoViewModel relays into its sessionChannel. Call run
 * only after AlmeVoViewModel.initSession, because initSession sets globalComponent.
 */
package com.yandex.passport.internal.ui.sloth.almevo

import com.yandex.passport.internal.sloth.performers.almevo.AlmeVoOpenUrlEvent
import com.yandex.passport.sloth.data.PayUrlState
import com.yandex.passport.sloth.data.SlothParams

/**
 * Resolves the URL for a pay state and emits it as a web card open-url event.
 */
internal class AlmeVoOpenUrlEffect(
    private val config: SlothParams,
    private val fetchAccountUrl: Boolean,
    private val viewModel: AlmeVoViewModel,
    private val initialUrl: String?,
    private val openInBrowser: Boolean,
) {

    suspend fun run() {
        val state = config.state

        // For any other state type, run does nothing.
        if (state !is PayUrlState) return

        val url = if (fetchAccountUrl) {
            viewModel.fetchAuthorizationUrl(initialUrl, state.uid)
        } else {
            initialUrl
        }

        // A null URL emits no event, whether the initial URL was absent or the fetch failed.
        url?.let {
            viewModel.globalComponent.almeVoEventSender.flow.emit(
                AlmeVoOpenUrlEvent(
                    url = url,
                    openInBrowser = openInBrowser
                )
            )
        }
    }
}
