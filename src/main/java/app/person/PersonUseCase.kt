package app.person

import app.gap.network.ApiConfig
import app.gap.network.RequestProcessor
import app.preferences.SharedPrefsStore
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.serializers.TimeZoneSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/** The signed-in person as the staff API's persons/current describes it. */
@Serializable
data class Person(
    val login: String,
    @Serializable(with = TimeZoneSerializer::class) val timeZone: TimeZone? = null,
)

/**
 * The person cached under PERSON_KEY (with PERSON_UPDATED_AT_KEY), as PersonSyncer observes it, for the
 * account whose uid PERSON_UID_KEY holds.
 */
class PersonLocalDataSource(val store: SharedPrefsStore) {
    fun getPerson(): Person? = store.getString("PERSON_KEY")?.let { json.decodeFromString(Person.serializer(), it) }

    /** The cached person if it is [uid]'s (another account's, signed in before a sign-out, is none). */
    fun getPerson(uid: Long?): Person? = if (store.getLong("PERSON_UID_KEY") == uid) getPerson() else null

    fun savePerson(body: String, uid: Long?) {
        if (uid == null) store.remove("PERSON_UID_KEY") else store.setLong("PERSON_UID_KEY", uid)
        store.setString("PERSON_KEY", json.encodeToString(Person.serializer(), json.decodeFromString(Person.serializer(), body)))
        store.setLong("PERSON_UPDATED_AT_KEY", Clock.System.now().toEpochMilliseconds())
    }

    private companion object {
        val json = Json { ignoreUnknownKeys = true }
    }
}

/**
 * The signed-in account's person: the cached one, else fetched from persons/current and cached (dropping the cache, as
 * TimezoneManager does after a time-zone change, makes the next call fetch it anew). Null when the
 * fetch fails.
 */
class PersonUseCase(
    val personLocalDataSource: PersonLocalDataSource,
    private val requestProcessor: RequestProcessor,
    private val apiConfig: ApiConfig,
) {
    suspend fun getPerson(): Person? {
        val uid = requestProcessor.tokenStore.uidPresenceState.value
        personLocalDataSource.getPerson(uid)?.let { return it }
        val response = runCatching { requestProcessor.sendRequest(apiConfig.urls.checkToken.toString()) { method = HttpMethod.Get } }
            .getOrNull() ?: return null
        if (!response.status.isSuccess()) return null
        personLocalDataSource.savePerson(response.bodyAsText(), uid)
        return personLocalDataSource.getPerson(uid)
    }

    /** The person's time zone (staff profile), the device's when none is known (ScheduleLoader's times). */
    suspend fun currentTimezone(): TimeZone = getPerson()?.timeZone ?: TimeZone.currentSystemDefault()
}
