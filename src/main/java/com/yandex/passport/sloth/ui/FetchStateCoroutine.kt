/*
 * Forwards a state fetch to the presenter's request, passing the given continuation.
 */
package com.yandex.passport.sloth.ui

private suspend fun fetchStateCoroutine(
    viewModel: SlothPresenter,
    api: PerformActionContinuation
) {
    viewModel.request.fetchState(api)
}
