/*
 * Supplies sloth with a command performer for each JsCommand method. The method's ordinal is
 * looked up in UserMenuOrdinalMapping.switchMapping, and only an entry of 1 returns the
 * finishWithItemPerformer given to the constructor.
 */
package com.yandex.passport.internal.ui.sloth.menu

import com.yandex.passport.internal.sloth.performers.usermenu.UserMenuEventPerformer
import com.yandex.passport.sloth.command.CommandExecutor
import com.yandex.passport.sloth.command.JsCommand
import com.yandex.passport.sloth.dependencies.CommandProvider

internal class UserMenuSlothPerformBinder(
    finishWithItemCommandPerformer: UserMenuEventPerformer,
) : CommandProvider {

    val finishWithItemPerformer: UserMenuEventPerformer = finishWithItemCommandPerformer

    override fun getPerformer(method: JsCommand.Method): CommandExecutor<*>? {
        // The lookup by ordinal ties this binder to the order of the JsCommand.Method constants as
        // recorded in the mapping.
        val performer = when(UserMenuOrdinalMapping.switchMapping[method.ordinal]) {
            1 -> finishWithItemPerformer
            else -> null
        }
        // Unmapped commands get null: this binder serves no performer for them.
        return performer
    }
}
