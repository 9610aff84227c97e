package badgestate

import kotlinx.serialization.Serializable
import velrozo.dto.VelroZo

/**
 * The benefits widget's stored state: the fetched balance, or that the last fetch failed, or that a
 * fetch is under way.
 */
@Serializable
data class BadgeBalanceState(
    @JvmField val balance: VelroZo?,
    @JvmField val failed: Boolean,
    @JvmField val loading: Boolean,
)
