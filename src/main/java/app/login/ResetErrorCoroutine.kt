/*
 * Logs the account out, then sets the screen state back to null.
 */
package app.login

internal suspend fun resetError(viewModel: LoginViewModel) {
    // Вычистка состояния
    viewModel.authRepository.logout()
    viewModel.screenState.value = null
}
