package app.callbacks

import app.model.Status
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import state.ErrorState
import state.State
import state.Success

@RunWith(RobolectricTestRunner::class)
class DependencyFactoryTest {

    @Test
    fun guestWidgetStatesAndTripStatusGoThroughTheirSerializers() {
        val stateSerializer = State.Companion.serializer() as KSerializer<State>
        // The error state is an object: it comes back as the same instance.
        val error = Json.encodeToString(stateSerializer, ErrorState.INSTANCE)
        assertSame(ErrorState.INSTANCE, Json.decodeFromString(stateSerializer, error))
        // The success state keeps its own serializer in the sealed one's list.
        val success = Success("secret", byteArrayOf(1, 2))
        val decoded = Json.decodeFromString(stateSerializer, Json.encodeToString(stateSerializer, success)) as Success
        assertEquals("secret", decoded.password)
        // The trip status reads the service's snake-case names.
        val statusSerializer = Status.Companion.serializer() as KSerializer<Status>
        assertEquals(Status.UNDER_APPROVAL, Json.decodeFromString(statusSerializer, "\"under_approval\""))
    }
}
