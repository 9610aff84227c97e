/*
 * Sends an init report at most once per day, storing the time of the last attempt in private
 * shared preferences. Running the use case gathers accounts, applications, authenticators and
 * notification state from the reporter, then sends one success event or one error. The stored
 * timestamp is then updated on the IO dispatcher.
 */
package com.yandex.passport.internal.usecase

import android.content.Context
import androidx.core.content.edit
import com.yandex.passport.common.Clock2
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.report.OnInitError
import com.yandex.passport.internal.report.OnInitSuccessEvent
import com.yandex.passport.internal.report.ReportField
import com.yandex.passport.internal.report.ReportValueParam
import com.yandex.passport.internal.report.reporters.PushChannelReporter as PassportReporter
import com.yandex.passport.common.domain.UseCase
import kotlinx.coroutines.withContext
import app.logging.PassportLog
import java.util.concurrent.TimeUnit

class PassportInitReportUseCase(
    context: Context,
    private val dispatchers: CoroutineDispatchers,
    private val timeProvider: Clock2,
    private val reporter: PassportReporter,
) : UseCase<Unit, Unit>(dispatchers.main) {

    /**
     * The "passport_init" file holds only the last-report timestamp, which survives process
     * restarts.
     */
    private val sharedPreferences = context.getSharedPreferences(SHARED_PREFS_FILE, Context.MODE_PRIVATE)

    override suspend fun execute(param: Unit) {
        reportInitIfNeeded()
    }

    private suspend fun reportInitIfNeeded() {
        // A missing key gives 0, so the first run always reports.
        val lastUpdate = sharedPreferences.getLong(KEY_LAST_UPDATE, 0)
        val now = System.currentTimeMillis()
        val dayInMillis = TimeUnit.DAYS.toMillis(1)
        // This skips the report when the last one was 0 to 24 hours ago; for example, a value 3
        // hours old is skipped. A negative difference, from a timestamp in the future, falls
        // outside the range and reports again.
        if (now - lastUpdate in 0..dayInMillis) {
            if (PassportLog.logger.isEnabled()) {
                PassportLog.log(2, null, 8, "Last PassportInitReport was earlier than 1 day ago")
            }
            return
        }
        if (PassportLog.logger.isEnabled()) {
            PassportLog.log(2, null, 8, "Starting PassportInitReport")
        }
        val pushServiceHelper = reporter.pushServiceHelper

        try {
            // This start time is taken before any gathering, so "time_spent" covers every lookup
            // built into the map.
            val initReportTime = System.currentTimeMillis()
            val accounts = reporter.getAccountSnapshots()
            val applications = reporter.getApplicationInfos()
            val authenticators = reporter.getAuthenticators()

            // Accounts are keyed by uid and applications by appId; a repeated key keeps the last
            // entry.
            val params = hashMapOf(
                "accounts" to accounts.associate { it.uid to PassportReporter.accountToMap(it) },
                "applications" to applications.associate {
                    it.appId to PassportReporter.applicationToMap(it)
                },
                "authenticators" to authenticators,
                "notifications_enabled" to pushServiceHelper.notificationManager.areNotificationsEnabled(),
                "notifications_disabled_channels" to pushServiceHelper.getDisabledChannelIds(),
                "time_spent" to (System.currentTimeMillis() - initReportTime)
            )

            // Any exception while gathering or sending is turned into an error report, and the run
            // goes on.
            reporter.reportEvent(eventName = OnInitSuccessEvent.INSTANCE, value = params)
        } catch (e: Exception) {
            reporter.reportError(OnInitError, ReportField(e), ReportValueParam(e))
        }

        // This runs after success or failure, so a failed report also waits a full day before the
        // next try. The write is moved off the main dispatcher the use case runs on.
        withContext(dispatchers.io) {
            sharedPreferences.edit { putLong(KEY_LAST_UPDATE, System.currentTimeMillis()) }
        }
    }

    private companion object {
        private const val SHARED_PREFS_FILE: String = "passport_init"
        private const val KEY_LAST_UPDATE: String = "last_update"
    }
}
