package com.yandex.passport.sloth.data

import base.BaseUrlState
import com.yandex.passport.common.account.Uid

/**
 * Представляет состояние приложения, требующее перейти по ссылке оплаты
 */
internal data class PayUrl(
    val url: String,
    val uid: Uid,
    val paySessionId: String
) : BaseUrlState()

/** The payment page variant under the name the parcel reader and the engine's services use. */
internal typealias PayUrlState = PayUrl
