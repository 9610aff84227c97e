/*
 * Reports a single message as a CredentialManagerFailed event, with isEnabled following the
 * messageReporting flag.
 */
package com.yandex.passport.internal.report.reporters

import reporting.UseCase
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.report.ClientUidParam
import com.yandex.passport.internal.report.CredentialManagerFailed
import com.yandex.passport.internal.report.EventReporter

internal class MessageReporter(
    eventReporter: EventReporter,
    private val feature: FeatureFlags
) : UseCase(eventReporter) {

    override val isEnabled: Boolean get() {
        return feature.messageReporting
    }

    /**
     * The message, even when null, is wrapped in one ClientUidParam tagged 21, so each call passes
     * exactly one parameter to reportEvent.
     */
    fun reportMessage(message: String?) {
        reportEvent(CredentialManagerFailed, ClientUidParam(message, 21))
    }
}
