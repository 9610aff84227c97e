package com.yandex.passport.sloth.command.performers

import com.yandex.passport.sloth.SlothEventSender
import com.yandex.passport.sloth.SocialAuth
import com.yandex.passport.sloth.command.CommandPerformer
import com.yandex.passport.sloth.command.ErrorCodeBase
import com.yandex.passport.sloth.command.SimpleNamedCommand
import com.yandex.passport.sloth.command.StatusResult
import com.yandex.passport.sloth.command.data.AddressData
import D4.c_2 as Either

/**
 * Asks the host to sign in through a social provider with the page's config; the page gets ok.
 */
internal class SocialAuthPerformer(
    private val eventSender: SlothEventSender,
) : CommandPerformer<AddressData> {

    override suspend fun perform(data: AddressData): Either<SimpleNamedCommand, ErrorCodeBase> {
        eventSender.sendCommand(SocialAuth(data.socialConfigRaw))
        return StatusResult.okStatus.toResult()
    }
}
