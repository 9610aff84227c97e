package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.sloth.SlothError

/**
 * Уведомить SDK-клиента об ошибках [errors].
 */
internal data class ReportToHostErrors(
    val errors: List<SlothError>
) : BouncerPhase
