package com.yandex.passport.sloth.data

import com.yandex.passport.common.account.Uid
import com.yandex.passport.sloth.dependencies.SlothLoginProperties

/**
 * Представляет состояние повторного входа в аккаунт
 *
 * @property login логин
 * @property uid id аккаунта
 * @property editable признак редактируемости
 * @property properties параметры входа
 * @property canGoBack true если пользователь может вернуться к предыдущему диалогу
 */
internal data class Relogin(
    val login: String?,
    val uid: Uid,
    val editable: Boolean,
    val properties: SlothLoginProperties,
    val canGoBack: Boolean = true
) : MenuBase() {
    /**
     * Tied to properties, so copy(properties = ...) on a relogin state updates the dependencies in
     * the same step.
     */
    override fun getDependencies(): SlothLoginProperties = properties
}
