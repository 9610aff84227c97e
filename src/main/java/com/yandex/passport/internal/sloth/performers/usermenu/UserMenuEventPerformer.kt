/*
 * Turns the page's finish-with-item command into a FinisItem, emits it on the sender's events flow
 * and replies with an ok status.
 */
package com.yandex.passport.internal.sloth.performers.usermenu

import com.yandex.passport.sloth.command.CommandExecutor
import com.yandex.passport.sloth.command.StatusResult
import com.yandex.passport.sloth.command.data.FinishWithItemData as LoginData
import com.yandex.passport.sloth.data.SlothParams
import D4.a_2 as CommandResult

internal class UserMenuEventPerformer(
    private val eventSender: UserMenuEventSender
) : CommandExecutor<LoginData> {
    override suspend fun execute(
        slothParams: SlothParams,
        data: LoginData
    ) = performRequest(data)

    private suspend fun performRequest(data: LoginData): CommandResult<StatusResult> {
        val item = FinisItem(data.item, data.params)
        // The ok status is sent only after emit returns; if emit throws, the exception propagates
        // instead.
        eventSender.events.emit(item)
        return CommandResult(StatusResult.okStatus)
    }
}
