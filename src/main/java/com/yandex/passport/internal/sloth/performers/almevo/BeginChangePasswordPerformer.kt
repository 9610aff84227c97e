/*
 * Handles the web page's command to start a password change. When the request state is a
 * WebUrlPush, its uid is converted and passed to ChangePasswordUseCase. The returned Result is
 * then emitted on AlmeVoEventSender's events as a BeginChangePassword task for whoever collects
 * them. The command returns okStatus on both branches, so the page learns nothing of the outcome
 * from the reply.
 */
package com.yandex.passport.internal.sloth.performers.almevo

import com.yandex.passport.internal.usecase.ChangePasswordUseCase
import com.yandex.passport.internal.usecase.UidParams
import com.yandex.passport.sloth.command.CommandErrorCode
import com.yandex.passport.sloth.command.CommandExecutor
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.command.StatusResult
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.data.WebUrlPush
import mappers.internal

internal class BeginChangePasswordPerformer(
    private val almeVoEventSender: AlmeVoEventSender,
    private val changePasswordUseCase: ChangePasswordUseCase,
) : CommandExecutor<Unit> {
    override suspend fun execute(params: SlothParams, args: Unit) = performBeginChangePassword(params)

    suspend fun performBeginChangePassword(params: SlothParams): D4.c_2<CommandResult, CommandErrorCode> {
        val url = params.state
        // Any other state skips the use case and emits nothing, yet still reports okStatus.
        if (url is WebUrlPush) {
            val uid = url.uid.internal
            val result = changePasswordUseCase(UidParams(uid))
            almeVoEventSender.events.emit(BeginChangePassword(result))
        }
        return D4.a_2(StatusResult.okStatus)
    }
}
