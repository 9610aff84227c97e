package com.yandex.passport.internal.ui.bouncer.model

/**
 * Уведомить SDK-клиента об ошибках [errors].
 */
internal data class ReportToHostErrors(
    val errors: List<PassportRepositoryError<*>>
) : BouncerPhase
