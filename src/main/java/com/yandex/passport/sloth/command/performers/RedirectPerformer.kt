package com.yandex.passport.sloth.command.performers

import com.yandex.passport.sloth.SendPerfMetric
import com.yandex.passport.sloth.SlothEventSender
import com.yandex.passport.sloth.command.CommandPerformer
import com.yandex.passport.sloth.command.ErrorCodeBase
import com.yandex.passport.sloth.command.SimpleNamedCommand
import com.yandex.passport.sloth.command.StatusResult
import com.yandex.passport.sloth.command.data.SendMetricsData
import D4.c_2 as Either

/**
 * Passes a metric the page measured on to the screen by its identifier; the page gets ok.
 */
internal class RedirectPerformer(
    private val eventSender: SlothEventSender,
) : CommandPerformer<SendMetricsData> {

    override suspend fun perform(data: SendMetricsData): Either<SimpleNamedCommand, ErrorCodeBase> {
        eventSender.sendUiEvent(SendPerfMetric(data.identifier))
        return StatusResult.okStatus.toResult()
    }
}
