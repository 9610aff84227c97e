package app.bouncer.flow

import app.gap.network.ApiConfig
import app.gap.network.RequestProcessor
import app.mapper.ResponseMapper
import app.person.Person
import app.person.PersonUseCase
import app.serial.TrayResponseApi
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.Json
import tray.domain.TrayDomain

/**
 * The signed-in person's approvals tray as the tray api lists it (GET api/tasks), and who that
 * person is. The last list read is kept, so a screen that opens again shows it at once.
 */
class BouncerFlowHolder(
    private val requestProcessor: RequestProcessor,
    private val apiConfig: ApiConfig,
    private val personUseCase: PersonUseCase,
) {
    private val json = Json { ignoreUnknownKeys = true; explicitNulls = false }

    @Volatile
    private var lastTray: TrayDomain? = null

    /**
     * Runs [block] with the kept list (unless [force], or it holds no task: a list with no task
     * closes the tray, before the list read anew is in) and then with the list read anew; null
     * when the read fails.
     */
    suspend fun observeTray(force: Boolean, block: suspend (TrayDomain?) -> Unit) {
        flow {
            val kept = lastTray
            if (!force && kept != null && kept.services.isNotEmpty()) emit(kept)
            val fresh = runCatching { readTray() }.getOrNull()
            if (fresh != null) lastTray = fresh
            emit(fresh)
        }.collect { block(it) }
    }

    suspend fun currentUser(): Person? = personUseCase.getPerson()

    private suspend fun readTray(): TrayDomain? {
        val response = requestProcessor.sendRequest("${apiConfig.baseUrl}/api/tasks") {}
        check(response.status.isSuccess()) { "tray list answered ${response.status}" }
        return ResponseMapper.mapPage(json.decodeFromString(TrayResponseApi.serializer(), response.bodyAsText()))
    }
}
