package com.yandex.passport.internal.ui.sloth.menu

import com.yandex.passport.internal.sloth.performers.usermenu.UserMenuEventPerformer
import com.yandex.passport.sloth.command.JsExternalCommandPerformer
import com.yandex.passport.sloth.dependencies.CommandProvider
import enums.EnumOrdinals

class UserMenuSlothPerformBinder(
    finishWithItemCommandPerformer: UserMenuEventPerformer,
) : CommandProvider {

    val finishWithItemPerformer: UserMenuEventPerformer = finishWithItemCommandPerformer

    /**
     * The command ordinal is remapped first. Only mapped value 1 has a performer.
     */
    override fun <D> getPerformerForCommand(method: Int): JsExternalCommandPerformer<D> {
        val performer = when(UserMenuOrdinalMapping.mapping[EnumOrdinals.ordinal(method)]) {
            1 -> finishWithItemPerformer
            else -> null
        }
        // Unmapped commands get null through an unchecked cast, so callers must handle a null
        // performer.
        @Suppress("UNCHECKED_CAST")
        return performer as JsExternalCommandPerformer<D>
    }
}
