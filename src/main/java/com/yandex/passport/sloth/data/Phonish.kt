package com.yandex.passport.sloth.data

import com.yandex.passport.sloth.dependencies.SlothLoginProperties

/**
 * Представляет состояние входа через Phonish.
 *
 * @property properties параметры входа
 * @property canGoBack true если пользователь может вернуться к предыдущему диалогу
 */
internal data class Phonish(
    val properties: SlothLoginProperties,
    val canGoBack: Boolean = true
) : MenuBase() {
    /**
     * Delegates to properties so the menu base gets the login parameters without a separate field.
     */
    override fun getDependencies(): SlothLoginProperties = properties
}
