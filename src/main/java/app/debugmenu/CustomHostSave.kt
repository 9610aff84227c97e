package app.debugmenu

import app.services.visibility.ServiceModel

// ──────────────────────────────────────────────
// Custom Hosts
// ──────────────────────────────────────────────

/**
 * Задача сохранения пользовательского хоста для сервиса.
 */
class CustomHostSave(
    private val viewModel: CustomHostsViewModel,
    private val override: ServiceModel,
    private val host: String
) {
    /**
     * Replaces any host already stored under the service key; the key, not the name, identifies
     * the service.
     */
    suspend fun run() {
        // Сохраняем в DataStore
        viewModel.customHostsRepository.putCustomHostBy(override.key, host)
    }
}
