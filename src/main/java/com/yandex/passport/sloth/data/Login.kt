package com.yandex.passport.sloth.data

import com.yandex.passport.sloth.dependencies.SlothLoginProperties

/**
 * Представляет состояние приложения, требующее ввода логина
 *
 * @property loginHint логин
 * @property properties параметры входа
 * @property canGoBack true если пользователь может вернуться к предыдущему диалогу
 */
internal data class Login(
    val loginHint: String?,
    val properties: SlothLoginProperties,
    val canGoBack: Boolean
) : MenuBase() {
    /**
     * Returns the stored properties unchanged, so the menu base reads the same login parameters
     * this state was built with.
     */
    override fun getDependencies(): SlothLoginProperties = properties
}
