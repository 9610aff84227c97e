/*
 * Turns the page's StorePhoneNumber command into a host StorePhoneNumber command with the same
 * number, then answers through toResult. This performer has no error branch of its own.
 */
package com.yandex.passport.sloth.command.performers

import com.yandex.passport.sloth.SlothEventSender
import com.yandex.passport.sloth.StorePhoneNumber
import com.yandex.passport.sloth.command.CommandPerformer
import com.yandex.passport.sloth.command.ErrorCodeBase
import com.yandex.passport.sloth.command.SimpleNamedCommand
import com.yandex.passport.sloth.command.StatusResult
import com.yandex.passport.sloth.command.data.DialogData
import D4.c_2 as Either

/**
 * Asks the host to keep the phone number the page entered; the page gets ok.
 */
internal class ScreenPerformer(
    private val eventSender: SlothEventSender,
) : CommandPerformer<DialogData> {

    override suspend fun perform(data: DialogData): Either<SimpleNamedCommand, ErrorCodeBase> {
        // The number is not checked here; the host gets whatever text DialogData held.
        eventSender.sendCommand(StorePhoneNumber(data.number))
        return StatusResult.okStatus.toResult()
    }
}
