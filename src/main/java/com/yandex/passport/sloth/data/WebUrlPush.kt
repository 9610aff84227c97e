package com.yandex.passport.sloth.data

import base.BaseUrlState
import com.yandex.passport.common.account.Uid

/**
 * Представляет состояние открытия ссылки Web Push
 *
 * @property url ссылка для открытия
 * @property uid id аккаунта
 * @property theme тема
 */
internal data class WebUrlPush(
    val url: String,
    val uid: Uid,
    val theme: SlothData
) : BaseUrlState()
