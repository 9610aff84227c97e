package com.yandex.passport.sloth.data

import com.yandex.passport.sloth.dependencies.SlothLoginProperties

/**
 * Представляет состояние Turbo-входа
 *
 * @property phoneNumber номер телефона
 * @property email почта
 * @property lastName фамилия
 * @property firstName имя
 * @property properties параметры входа
 * @property canGoBack true если пользователь может вернуться к предыдущему диалогу
 */
internal data class Turbo(
    val phoneNumber: String?,
    val email: String?,
    val firstName: String?,
    val lastName: String?,
    val properties: SlothLoginProperties,
    val canGoBack: Boolean = false
) : MenuBase() {
    /**
     * Turbo defaults canGoBack to false, unlike most states, but its dependencies come from
     * properties the same way.
     */
    override fun getDependencies(): SlothLoginProperties = properties
}
