/*
 * Logs a "back" gap action with the fetched context and login, passing true as its final flag.
 */
package app.gap

import app.analytics.logGapAction

suspend fun GapBackCoroutine(viewModel: GapEditViewModel) {
    val dataSource = viewModel.dataSource
    val success = viewModel.fetchGapContext()
    val personLogin = viewModel.loadPersonLogin()
    dataSource.logGapAction(success, personLogin, "back", true)
}
