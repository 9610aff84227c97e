package app.debug.settings

import androidx.test.core.app.ApplicationProvider
import app.layoutmanager.FeatureRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CustomHostsRepositoryTest {

    @Test
    fun hostsPerServiceAndTheSwitchAreStoredAndReadBack() = runBlocking {
        var reloads = 0
        val layoutManager = object : FeatureRepository {
            override suspend fun reload() { reloads++ }
        }
        val source = CustomHostsDiskDataSource(ApplicationProvider.getApplicationContext(), Json)
        val repository = CustomHostsRepository(source) { layoutManager }

        repository.putCustomHostBy("staff", "http://127.0.0.1:8080")
        repository.putCustomHostBy("calendar", "http://127.0.0.1:8081")
        repository.putCustomHostBy("staff", "http://127.0.0.1:9090")
        assertEquals(
            mapOf("staff" to "http://127.0.0.1:9090", "calendar" to "http://127.0.0.1:8081"),
            repository.customHostsFlow.first(),
        )
        repository.collectHosts()
        assertEquals("http://127.0.0.1:8081", repository.hostsState.value["calendar"])

        repository.setLayoutManagerEnabled(true)
        assertTrue(repository.customHostsSerializerFlow.first())
        assertEquals(1, reloads)
    }
}
