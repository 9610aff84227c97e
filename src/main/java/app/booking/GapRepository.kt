/*
 * Wraps each gap request to the API client in runCatching, so callers get a Result instead of a
 * thrown exception, and reports exactly one analytics event per call: a success event, or an error
 * event carrying the throwable. Every event is tagged with component "gap" and both Android and
 * iOS. create and edit turn a domain event into the API model with the request mapper, passing the
 * event's own personLogin. getById fetches a gap and maps it back through the same mapper, getInfo
 * maps its response through the response mapper, and remove passes its arguments straight to the
 * client.
 */
package app.booking

import analytics.AnalyticsReporter
import app.absence.AbsenceMapper
import app.absence.ResponseMapper
import app.gap.api.GapKind
import app.gap.model.Event2 as Event
import gap.auth.CsrfTokenFetcher
import tracking.AnalyticsError
import tracking.AnalyticsSource
import tracking.Platform

class GapRepository(
    private val api: GapApiClient,
    csrfTokenFetcher: CsrfTokenFetcher,
    private val requestMapper: AbsenceMapper,
    private val responseMapper: ResponseMapper,
    private val analytics: AnalyticsReporter
) : BookingMarker {

    /**
     * The Result holds the id of the created gap; a failure in mapping or in the request both end
     * up as a failure and fire the error event.
     */
    suspend fun create(event: Event, token: String) = runCatching {
        val gap = requestMapper.toApiModel(event, event.personLogin)
        api.createGap(gap, token).id
    }.also {
        it.onSuccess {
            analytics.reportEvent(
                event = "gap_create_request_success",
                component = "gap",
                source = AnalyticsSource,
                message = "Запрос create прошел успешно",
                platforms = setOf(Platform.ANDROID, Platform.IOS)
            )
        }
        // AnalyticsError wraps the caught throwable, so the error event carries the cause rather
        // than just the event name.
        it.onFailure {
            analytics.reportEvent(
                event = "gap_create_request_error",
                component = "gap",
                source = AnalyticsError(it),
                message = "Запрос create упал с ошибкой",
                platforms = setOf(Platform.ANDROID, Platform.IOS)
            )
        }
    }

    /**
     * The Result holds whatever updateGap returns.
     */
    suspend fun edit(event: Event, token: String) = runCatching {
        val gap = requestMapper.toApiModel(event, event.personLogin)
        api.updateGap(gap, token)
    }.also {
        it.onSuccess {
            analytics.reportEvent(
                event = "gap_edit_request_success",
                component = "gap",
                source = AnalyticsSource,
                message = "Запрос edit прошел успешно",
                platforms = setOf(Platform.ANDROID, Platform.IOS)
            )
        }
        it.onFailure {
            analytics.reportEvent(
                event = "gap_edit_request_error",
                component = "gap",
                source = AnalyticsError(it),
                message = "Запрос edit упал с ошибкой",
                platforms = setOf(Platform.ANDROID, Platform.IOS)
            )
        }
    }

    suspend fun getById(id: Int) = runCatching {
        val response = api.getGapById(id)
        // The response can list several gaps, so the one whose id matches is picked; if none
        // matches, !! throws, runCatching turns it into a failure and gap_by_id_error is reported.
        val gap = response.gaps.find { it.id == id }!!

        // Illness gaps get their extra fields from a separate request
        if (gap.leaveType == GapKind.ILLNESS) {
            // This second request runs only for illness gaps; if it fails, the whole call fails
            // even though the first request succeeded.
            val extra = api.findGap(id).extra
            gap.extra = extra
        }
        // The mapper also gets the response key; a null result becomes a failure through !!.
        requestMapper.toDomainModel(gap, response.key)!!
    }.also {
        it.onSuccess {
            analytics.reportEvent(
                event = "gap_by_id_success",
                component = "gap",
                source = AnalyticsSource,
                message = "Запрос gap_by_id прошел успешно",
                platforms = setOf(Platform.ANDROID, Platform.IOS)
            )
        }
        it.onFailure {
            analytics.reportEvent(
                event = "gap_by_id_error",
                component = "gap",
                source = AnalyticsError(it),
                message = "Запрос gap_by_id упал с ошибкой",
                platforms = setOf(Platform.ANDROID, Platform.IOS)
            )
        }
    }

    suspend fun getInfo(token: String) = runCatching {
        responseMapper.toDomain(api.getGapInfo(token))
    }.also {
        it.onSuccess {
            analytics.reportEvent(
                event = "gap_info_request_success",
                component = "gap",
                source = AnalyticsSource,
                message = "Запрос info прошел успешно",
                platforms = setOf(Platform.ANDROID, Platform.IOS)
            )
        }
        it.onFailure {
            analytics.reportEvent(
                event = "gap_info_request_error",
                component = "gap",
                source = AnalyticsError(it),
                message = "Запрос info упал с ошибкой",
                platforms = setOf(Platform.ANDROID, Platform.IOS)
            )
        }
    }

    /**
     * A null code is passed on unchanged to cancelGap.
     */
    suspend fun remove(id: Int, code: Int?, token: String) = runCatching {
        api.cancelGap(id, code, token)
    }.also {
        it.onSuccess {
            analytics.reportEvent(
                event = "gap_remove_request_success",
                component = "gap",
                source = AnalyticsSource,
                message = "Запрос remove прошел успешно",
                platforms = setOf(Platform.ANDROID, Platform.IOS)
            )
        }
        it.onFailure {
            analytics.reportEvent(
                event = "gap_remove_request_error",
                component = "gap",
                source = AnalyticsError(it),
                message = "Запрос remove упал с ошибкой",
                platforms = setOf(Platform.ANDROID, Platform.IOS)
            )
        }
    }
}
