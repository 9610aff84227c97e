package com.yandex.passport.sloth.data

import com.yandex.passport.common.account.Uid
import com.yandex.passport.sloth.dependencies.SlothLoginProperties

/**
 * Представляет состояние приложения, требующее подтверждения номера телефона
 *
 * @property locationId id локации
 * @property phoneNumber номер телефона
 * @property uid id аккаунта
 * @property editable true если можно редактировать номер телефона
 * @property properties параметры входа
 * @property canGoBack true если пользователь может вернуться к предыдущему диалогу
 */
internal data class PhoneConfirm(
    val uid: Uid,
    val locationId: Long,
    val phoneNumber: String?,
    val editable: Boolean,
    val properties: SlothLoginProperties,
    val canGoBack: Boolean = true
) : MenuBase() {
    /**
     * Exposes the same properties object passed in; copying this state with new properties also
     * changes what the menu base sees.
     */
    override fun getDependencies(): SlothLoginProperties = properties
}
