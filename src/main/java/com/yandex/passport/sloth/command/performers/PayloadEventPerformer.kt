/*
 * Sends a delete-account-auth command for the uid of the relogin variant from the session
 * parameters, then reports the ok status.
 */
package com.yandex.passport.sloth.command.performers

import com.yandex.passport.sloth.DeleteAccountAuth
import com.yandex.passport.sloth.SlothEventSender
import com.yandex.passport.sloth.command.CommandPerformer
import com.yandex.passport.sloth.command.ErrorCodeBase
import com.yandex.passport.sloth.command.SimpleNamedCommand
import com.yandex.passport.sloth.command.StatusResult
import com.yandex.passport.sloth.data.Relogin as ReloginState
import com.yandex.passport.sloth.data.SlothParams
import D4.c_2 as Either

internal class PayloadEventPerformer(
    private val eventSender: SlothEventSender,
    private val params: SlothParams,
) : CommandPerformer<Unit> {

    override suspend fun perform(data: Unit): Either<SimpleNamedCommand, ErrorCodeBase> {
        return emitPayload()
    }

    private suspend fun emitPayload(): Either<SimpleNamedCommand, ErrorCodeBase> {
        (params.variant as? ReloginState)?.let {
            eventSender.sendCommand(DeleteAccountAuth(it.uid))
        }
        return StatusResult.okStatus.toResult()
    }
}
