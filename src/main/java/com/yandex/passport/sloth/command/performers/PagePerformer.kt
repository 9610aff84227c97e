/*
 * Turns the page's SAML SSO command into a SamlSsoAuth host command carrying the unwrapped URL.
 * Both answers go through toResult, which puts an error code on the error side.
 */
package com.yandex.passport.sloth.command.performers

import com.yandex.passport.sloth.SamlSsoAuth
import com.yandex.passport.sloth.SlothEventSender
import com.yandex.passport.sloth.command.CommandErrorCode
import com.yandex.passport.sloth.command.CommandPerformer
import com.yandex.passport.sloth.command.ErrorCodeBase
import com.yandex.passport.sloth.command.SimpleNamedCommand
import com.yandex.passport.sloth.command.StatusResult
import com.yandex.passport.sloth.command.data.SamlSsoAuthData
import D4.c_2 as Either

/**
 * Asks the host to open the SAML SSO page; without a URL the page gets bad_types.
 */
internal class PagePerformer(
    private val eventSender: SlothEventSender,
) : CommandPerformer<SamlSsoAuthData> {

    override suspend fun perform(data: SamlSsoAuthData): Either<SimpleNamedCommand, ErrorCodeBase> {
        // The elvis return ends perform before anything is sent, so the host never gets a command
        // without a URL.
        val authUrl = data.authUrl ?: return CommandErrorCode.BAD_TYPES.toResult()
        eventSender.sendCommand(SamlSsoAuth(authUrl.value))
        return StatusResult.okStatus.toResult()
    }
}
