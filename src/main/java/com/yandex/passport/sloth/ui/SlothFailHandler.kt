/*
 * Handles a failed step by logging it when PassportLog is enabled. It then either falls back by
 * sending SlothIdle.PRIMARY as the result, or sends a Failure UI event.
 */
package com.yandex.passport.sloth.ui

import com.yandex.passport.sloth.AmEventReporter
import com.yandex.passport.sloth.Failure
import com.yandex.passport.sloth.SlothEventSender
import com.yandex.passport.sloth.SlothIdle
import com.yandex.passport.sloth.data.SlothParams
import app.logging.PassportLog

internal class SlothFailHandler(
    private val reporter: AmEventReporter,
    private val eventSender: SlothEventSender,
    private val params: SlothParams,
) {
    suspend fun onFail(allowFallback: Boolean) {
        if (PassportLog.isEnabled()) {
            PassportLog.log(2, null, "onFail $allowFallback")
        }
        // Without fallback, the event sent is Failure(true, false), because allowFallback is false
        // in this branch.
        if (allowFallback) {
            eventSender.sendResult(SlothIdle.PRIMARY)
        } else {
            eventSender.sendUiEvent(Failure(true, allowFallback))
        }
    }
}
