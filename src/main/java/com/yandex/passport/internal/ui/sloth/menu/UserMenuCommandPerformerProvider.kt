package com.yandex.passport.internal.ui.sloth.menu

import com.yandex.passport.internal.sloth.performers.usermenu.UserMenuEventPerformer
import com.yandex.passport.sloth.command.CommandExecutor
import com.yandex.passport.sloth.command.JsCommand
import com.yandex.passport.sloth.dependencies.CommandProvider

/**
 * The commands the user menu's page may send: only the picked item (FinishWithItem), which goes
 * to the menu's event performer.
 */
class UserMenuCommandPerformerProvider internal constructor(
    private val finishWithItem: UserMenuEventPerformer
) : CommandProvider {
    override fun getPerformer(method: JsCommand.Method): CommandExecutor<*>? = when (method) {
        JsCommand.Method.FinishWithItem -> finishWithItem
        else -> null
    }
}
