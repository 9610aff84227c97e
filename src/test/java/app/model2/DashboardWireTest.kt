package app.model2

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertTrue
import org.junit.Test

/** The dashboard's widget list refuses a widget that says nothing of how it is drawn. */
class DashboardWireTest {
    @Test
    fun widgetWithoutTemplateIsRefused() {
        val failure = runCatching {
            Json.decodeFromString(WidgetsResponse.serializer(), """{"widgets":{"a":{"id":"a"}}}""")
        }.exceptionOrNull()
        assertTrue(failure is MissingFieldException)
    }
}
