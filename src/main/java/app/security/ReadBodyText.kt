package app.security

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/** The body of a response as text, read on the given dispatcher. */
suspend fun readBodyText(response: HttpResponse, dispatcher: CoroutineDispatcher): String =
    withContext(dispatcher) { response.bodyAsText() }
