package com.yandex.passport.internal.usecase

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.analytics.AnalyticsFromValue


data class MasterAccountParams(
    val environment: Environment2,
    val locationId: Long,
    val masterToken: MasterToken,
    // 0 means that no social code is set
    val socialCode: Int,
    val analyticsFromValue: AnalyticsFromValue
) {
    /**
     * Uses the standard 31-multiplier hash. A social code of 0 adds nothing, and any other code
     * is mixed in by its own hash.
     */
    override fun hashCode(): Int {
        var result = environment.hashCode()
        result = 31 * result + locationId.hashCode()
        result = 31 * result + masterToken.hashCode()
        result = 31 * result + if (socialCode == 0) 0 else socialCode.hashCode()
        return 31 * result + analyticsFromValue.hashCode()
    }

    /**
     * The social code goes through a formatter instead of being printed raw, so the text differs
     * from the default data class output.
     */
    override fun toString(): String =
        "Params(environment=" + environment + ", locationId=" + locationId + ", masterToken=" + masterToken +
            ", socialCode=" + android.support.v4.media.c_2.z(socialCode) +
            ", analyticsFromValue=" + analyticsFromValue + ")"
}
