package app.debugmenu

import androidx.lifecycle.ViewModel
import app.navigation.Navigator
import app.debug.settings.DisabledLogsRepository
import app.filters.ui.AppLogHost
import app.metrica.NetworkModule as AppLogRepository
import app.logs.LogType
import app.screen.state.collectToState
import androidx.compose.runtime.snapshots.SnapshotStateList as MutableItemList
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * ViewModel для экрана логов приложения.
 * Управляет списком логов и настройками (какие логи показывать).
 */
class AppLogViewModel(
    preferences: Navigator?,
    appLogRepository: AppLogRepository,
    logItemFormatter: LogItemFormatter,
    disabledLogsRepository: DisabledLogsRepository
) : ViewModel(), AppLogHost {

    /**
     * Nullable and only stored here.
     */
    val preferences: Navigator?

    // Репозиторий для доступа к БД
    val appLogRepository: AppLogRepository

    // Форматтер элементов лога
    val logItemFormatter: LogItemFormatter

    // Хранит набор disabled логов в DataStore
    val disabledLogsRepository: DisabledLogsRepository

    // Преагрегированный список для отображения
    val logs: MutableItemList<Any?>

    /**
     * Starts false; nothing in this class sets it.
     */
    val refreshing: MutableStateFlow<Boolean>

    /**
     * Same instance as refreshing, so writing either changes both.
     */
    val syncing: MutableStateFlow<Boolean>

    // Переключатели видимости для каждого типа лога
    val disabledLogNames: MutableItemList<Any?>

    /**
     * Dependencies are assigned first, because the mappers read them through this instance.
     */
    init {
        this.preferences = preferences
        this.appLogRepository = appLogRepository
        this.logItemFormatter = logItemFormatter
        this.disabledLogsRepository = disabledLogsRepository

        // Все типы логов
        val logTypes = MutableStateFlow(LogType.entries.toMutableList())

        // Преобразуем entity в лог-айтемы для отображения
        logs = this.collectToState(combine(
            appLogRepository.appLogDiskDataSource.observeLogs().flowOn(Dispatchers.IO),
            disabledLogsRepository.disabledLogsFlow
        ) { entries, disabled ->
            LogListMapper(this@AppLogViewModel).mapFirst(disabled, entries)
        })

        // Must be assigned before syncing, which aliases it.
        refreshing = MutableStateFlow(false)

        // Shares the flow instead of copying its value.
        syncing = refreshing

        // Built from the full list of LogType entries, so every type gets a switch even when it
        // has no log entries.
        disabledLogNames = this.collectToState(combine(
            disabledLogsRepository.disabledLogsFlow,
            logTypes
        ) { disabled, types ->
            LogListMapper(this@AppLogViewModel).mapLogs(disabled, types)
        })
    }

    /** A log type's switch: shown types are hidden and hidden ones shown again (kept in DataStore). */
    fun toggleDisabledLog(type: LogType) {
        viewModelScope.launch { DisabledLogSave(this@AppLogViewModel, type).run() }
    }
}
