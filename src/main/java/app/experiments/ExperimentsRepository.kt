package app.experiments

import android.content.Context
import app.experiments.model.ExperimentModel
import com.yandex.varioqub.config.FetchError
import com.yandex.varioqub.config.OnFetchCompleteListener
import com.yandex.varioqub.config.Varioqub
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import settings.ToggleState

/**
 * The app's experiments. CalendarSettings receives it from the component (provider 40) and reads
 * nothing of it yet. The service catalog reads experimentsFlow: a service whose visibility is
 * "byFlag" shows when one of the flags it names is on. The debug menu's experiments page turns the
 * developer-menu flag and single experiments on and off (kept in the app's preferences); the
 * server's flag comes from the experiments service.
 */
class ExperimentsRepository(
    val localDataSource: ExperimentsLocalDataSource,
    val analyticsReporter: analytics.AnalyticsReporter,
) {
    private val preferences = localDataSource.context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    val experimentsFlow: MutableStateFlow<ServiceFlags> =
        MutableStateFlow(ServiceFlags(developerMenu = preferences.getBoolean(DEVELOPER_MENU_KEY, false)))

    /** [experimentsFlow] under the name the search view model reads. */
    val updates: MutableStateFlow<ServiceFlags> get() = experimentsFlow

    /** The keys of the experiments turned on in the debug menu. */
    val flags: MutableStateFlow<Set<String>> =
        MutableStateFlow(preferences.getStringSet(ENABLED_KEYS, null).orEmpty().toSet())

    /** The experiments page's top switch: the developer-menu flag. */
    val data: Flow<ToggleState> = experimentsFlow.map { ToggleState(it.developerMenu) }

    /** Turns the experiment on when it is off and off when it is on, and keeps the result. */
    suspend fun save(experiment: ExperimentModel) {
        val keys = flags.value.let { if (experiment.key in it) it - experiment.key else it + experiment.key }
        preferences.edit().putStringSet(ENABLED_KEYS, keys).apply()
        flags.value = keys
    }

    /** Turns the developer-menu flag over and keeps it. */
    fun toggleDeveloperMenu() {
        val enabled = !experimentsFlow.value.developerMenu
        preferences.edit().putBoolean(DEVELOPER_MENU_KEY, enabled).apply()
        experimentsFlow.update { it.copy(developerMenu = enabled) }
    }

    /** Fetches the experiments service's values, applies them and reads the server's flag from them. */
    suspend fun refresh() {
        val fetched = suspendCancellableCoroutine { continuation ->
            Varioqub.fetchConfig(object : OnFetchCompleteListener {
                override fun onSuccess() = continuation.resume(true)
                override fun onError(message: String, error: FetchError) = continuation.resume(false)
            })
        }
        if (fetched) {
            Varioqub.activateConfig()
            experimentsFlow.update { it.copy(server = Varioqub.getString(SERVER_FLAG, "false").toBoolean()) }
        }
    }

    private companion object {
        const val PREFERENCES = "experiments"
        const val ENABLED_KEYS = "enabled_experiments"
        const val DEVELOPER_MENU_KEY = "developerMenu"
        const val SERVER_FLAG = "server"
    }
}

/**
 * The two flags a service's visibility (app.services.visibility.ServiceVisibility: developerMenu,
 * server) can name: the debug menu's switch and the experiments server's flag; and the calendar's HR-tech web variant
 * (UrlRouter), off unless an experiment turns it on.
 */
data class ServiceFlags(val developerMenu: Boolean = false, val server: Boolean = false, val hrTechCalendarEnabled: Boolean = false)
