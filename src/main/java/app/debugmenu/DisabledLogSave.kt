package app.debugmenu

import app.logs.LogType

// ──────────────────────────────────────────────
// Отключение логов по типу
// ──────────────────────────────────────────────

/**
 * Задача переключения видимости лога по его типу.
 */
class DisabledLogSave(
    private val viewModel: AppLogViewModel,
    private val logType: LogType
) {
    /**
     * Toggles membership: a disabled type becomes enabled and the reverse.
     */
    suspend fun run() {
        // Сохраняем в DataStore
        viewModel.disabledLogsRepository.toggleDisabledLog(logType)
    }
}
