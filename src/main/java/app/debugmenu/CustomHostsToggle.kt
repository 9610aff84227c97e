/*
 * Suspending task that saves the negation of its enabled flag, so passing true stores false.
 */
package app.debugmenu

/**
 * Задача для переключения пользовательских хостов.
 */
class CustomHostsToggle(
    private val viewModel: CustomHostsViewModel,
    private val enabled: Boolean
) {
    suspend fun run() {
        viewModel.customHostsRepository.setLayoutManagerEnabled(!enabled)
    }
}
