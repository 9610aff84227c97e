/*
 * Refreshes the badge cache on the IO dispatcher. If BadgesFreshnessChecker reports the cache as
 * fresh, nothing is requested. Otherwise the backend request runs for the given environment. A
 * failure is reported and the old cache is left untouched. A success has its token saved through
 * BadgesUpdateSaver, and then success is reported.
 */
package com.yandex.passport.internal.badges

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.network.backend.requests.EnvironmentParams
import com.yandex.passport.internal.network.backend.requests.TransformedBackendRequest2
import com.yandex.passport.internal.network.response.BackendResultToken
import com.yandex.passport.internal.report.LoadConfigErrorEvent
import com.yandex.passport.internal.report.LoadConfigSuccessEvent
import com.yandex.passport.internal.report.ReportField
import com.yandex.passport.internal.report.ReportValueParam
import com.yandex.passport.internal.report.reporters.BadgesReporter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import com.yandex.passport.common.domain.UseCase

internal class BadgesRequest(coroutineDispatchers: CoroutineDispatchers, private val badgesStorage: BadgesStorage, private val request: TransformedBackendRequest2, private val badgesReporter: BadgesReporter) : UseCase<Environment2, Unit>(coroutineDispatchers.io()) {
    override suspend fun run(param: Environment2) {
        requestBadges(param)
    }

    suspend fun requestBadges(environment: Environment2) {
        val badgesStorage = badgesStorage
        val dispatcher: CoroutineDispatcher = badgesStorage.coroutineDispatchers.io()
        // True returns early, with no network call and no report.
        if (withContext(dispatcher, BadgesFreshnessChecker(badgesStorage, null) as suspend CoroutineScope.() -> Boolean)) {
            return
        }
        val result = request.invoke(EnvironmentParams(environment))
        val exceptionOrNull = result.exceptionOrNull()
        if (exceptionOrNull != null) {
            // The same exception fills both the field and value params, and nothing is saved.
            badgesReporter.reportError(LoadConfigErrorEvent.INSTANCE, ReportField(exceptionOrNull), ReportValueParam(exceptionOrNull))
            return
        }
        // Assumes the success value is a BackendResultToken; any other type makes the cast throw.
        val token = (result.getOrThrow() as BackendResultToken).token
        val dispatcher2: CoroutineDispatcher = badgesStorage.coroutineDispatchers.io()
        withContext(dispatcher2, BadgesUpdateSaver(badgesStorage, token, null) as suspend CoroutineScope.() -> Unit)
        // Reported only after the save has finished.
        badgesReporter.reportEvent(LoadConfigSuccessEvent)
    }
}
