/*
 * Forwards a popup resize request from the web page as an event. The WebData fields are copied one
 * by one into a SetPopupSize task, which is emitted on AlmeVoEventSender's events. After that the
 * command returns okStatus. Only the animation choice is changed on the way, gated by a feature
 * flag.
 */
package com.yandex.passport.internal.sloth.performers.almevo

import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.flags.Flags
import com.yandex.passport.sloth.command.CommandErrorCode
import com.yandex.passport.sloth.command.CommandExecutor
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.command.StatusResult
import com.yandex.passport.sloth.command.data.WebData
import com.yandex.passport.sloth.data.SlothParams

internal class SetPopupSizePerformer(
    private val almeVoEventSender: AlmeVoEventSender,
    private val flagRepository: FlagRepository
) : CommandExecutor<WebData> {
    /**
     * The SlothParams are not read; only the WebData arguments shape the event.
     */
    override suspend fun execute(params: SlothParams, args: WebData): D4.c_2<CommandResult, CommandErrorCode> {
        return performSetPopupSize(args)
    }

    suspend fun performSetPopupSize(webData: WebData): D4.c_2<CommandResult, CommandErrorCode> {
        almeVoEventSender.events.emit(
            SetPopupSize(
                mode = webData.mode,
                cornerRadius = webData.cornerRadius,
                horizontalMargins = webData.horizontalMargins,
                verticalMargins = webData.verticalMargins,
                height = webData.height,
                animate = webData.animate && flagRepository[Flags.ANIMATE_POPUP_SIZE]
            )
        )
        return D4.a_2(StatusResult.okStatus)
    }
}
