/*
 * Loads stream data for the player through IxbedorRemoteDataSource and maps it to an
 * IxbedorResponse. Exactly one of a template id or an event id picks the endpoint. Fetch failures
 * are reported to analytics and become StreamError, while cancellation still propagates. A
 * successful fetch is reported first and then classified by its responseText code or etherUrl.
 */
package app.fetch

import analytics.AnalyticsReporter
import invite.InviteSuccess
import tracking.AnalyticsError
import tracking.AnalyticsSource
import tracking.Platform
import app.stream.NoActiveCalls
import app.stream.StreamError
import app.stream.StreamUnavailable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow

internal class IxbedorRepository(
    private val ixbedorRemoteDataSource: IxbedorRemoteDataSource,
    private val analytics: AnalyticsReporter,
) {
    /**
     * Starts null and changes only through setSelectedId.
     */
    private val selectedId = MutableStateFlow<String?>(null)

    suspend fun loadStream(
        ixbedorStreamTemplate: String?,
        ixbedorStream: String?,
    ): IxbedorResponse {
        // Passing both ids, or neither, throws IllegalArgumentException before any request is
        // made.
        require((ixbedorStreamTemplate == null) != (ixbedorStream == null)) {
            "Либо ixbedorStreamTemplate либо ixbedorStream не должен быть null"
        }
        val response = try {
            if (ixbedorStreamTemplate != null) {
                ixbedorRemoteDataSource.fetchTemplateStream(ixbedorStreamTemplate)
            } else {
                ixbedorRemoteDataSource.fetchEventStream(ixbedorStream!!)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Any other Throwable from the fetch is reported and becomes StreamError instead of
            // propagating.
            analytics.reportEvent(
                event = "ixbedor_request_error",
                component = "ixbedor",
                AnalyticsError(e),
                message = "Ошибка получения данных трансляции при открытии плеера",
                platforms = setOf(Platform.ANDROID, Platform.IOS),
            )
            return StreamError
        }
        // Success is logged as soon as decoding succeeds, even when the outcome below is
        // NoActiveCalls, StreamError or StreamUnavailable.
        analytics.reportEvent(
            event = "ixbedor_request_success",
            component = "ixbedor",
            AnalyticsSource,
            message = "Успешное получение данных трансляции при открытии плеера",
            platforms = setOf(Platform.ANDROID, Platform.IOS),
        )
        // Branches are checked in order, so a known error code wins over an etherUrl present in
        // the same response. A null responseText falls through to StreamUnavailable.
        return when {
            response.responseText?.code == "no_active_calls_for_event_external_id" -> NoActiveCalls
            response.responseText?.code == "template_is_not_found" -> StreamError
            response.responseText?.etherUrl != null -> {
                val responseText = response.responseText
                // chatInviteHash is passed only when the chat flag is true, and is null otherwise.
                InviteSuccess(
                    url = responseText.etherUrl,
                    chatInviteHash = responseText.chatInviteHash.takeIf { responseText.chat },
                )
            }

            else -> {
                StreamUnavailable
            }
        }
    }

    fun setSelectedId(id: String?) {
        selectedId.value = id
    }
}
