/*
 * Carries a serializable snapshot of a pay type, balance, limit, overspending, remaining days and
 * currency.
 */
package velrozo.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SerialName sets the type name written for polymorphic encoding.
 */
@Serializable @SerialName("ru.yandex.team.app.clean.features.widgets.velroZo.domain.dto.VelroZo") data class VelroZo( val payType: String, val balance: Double, val limit: Double, val overSpending: Double, val allowNewBenefits: Boolean, val remainingWorkDays: Int, val currency: String, val daysBalance: Int, val daysTotal: Int, )
