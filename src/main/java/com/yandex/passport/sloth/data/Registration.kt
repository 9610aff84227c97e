package com.yandex.passport.sloth.data

import com.yandex.passport.sloth.dependencies.SlothLoginProperties

/**
 * Представляет состояние приложения, требующее ввода данных регистрации
 *
 * @property properties параметры входа
 * @property canGoBack true если пользователь может вернуться к предыдущему диалогу
 */
internal data class Registration(
    val properties: SlothLoginProperties,
    val canGoBack: Boolean
) : MenuBase() {
    /**
     * Registration keeps no other settings of its own; the menu base reads everything from these
     * properties.
     */
    override fun getDependencies(): SlothLoginProperties = properties
}
