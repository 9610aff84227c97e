/*
 * Builds statistics report parameters: each constructor turns its input into a string value and
 * fixes a numeric type code. The name getter maps that code to a parameter name, with code 8 and
 * any unknown code falling back to "result". Every instance is enabled.
 */
package com.yandex.passport.internal.report

import com.yandex.passport.common.account.Uid
import com.yandex.passport.internal.upgrader.UpgradeState
import com.yandex.passport.internal.ui.sloth.almevo.AlmeVoStateMarker
import com.yandex.passport.internal.entities.Uid2

/**
 * Report parameter whose name is picked by [type].
 */
internal class StatsReportParam private constructor(
    private val type: Int,
    override val value: String,
) : ReportParam {
    constructor(list: ArrayList<Uid>, type: Int) : this(type, list.toString())
    constructor(list: List<Uid>) : this(1, list.toString())
    /**
     * For type 6 the value is shifted down by one before it is named, so 1 gives "regular", 2
     * "relevance" and 3 "request", and any other value throws. Other types use the plain decimal.
     */
    constructor(value: Int, type: Int) : this(type, when (type) {
        4 -> "$value"
        6 -> {
            when (value - 1) {
                0 -> "regular"
                1 -> "relevance"
                2 -> "request"
                else -> throw NoWhenBranchMatchedException()
            }
        }
        else -> "$value"
    })
    constructor(result: AlmeVoStateMarker) : this(8, result.toString())
    constructor(source: UpgradeState) : this(7, when (source) {
        UpgradeState.CACHED -> "cached"
        UpgradeState.ACTUAL -> "actual"
        UpgradeState.RELEVANCE_CHECK -> "relevance_check"
    })

    /**
     * A Uid2 uses its serialized form; any other uid reports only its numeric value.
     */
    constructor(uid: Uid) : this(0, (uid as? Uid2)?.toSerializedString() ?: uid.value.toString())

    override val name: String
        get() = when (type) {
            0 -> "uid"
            1 -> "uids_disabled_autologin"
            2 -> "uids_hidden_count"
            3 -> "uids_hidden"
            4 -> "uids_shown_count"
            5 -> "uids_shown"
            6 -> "source"
            7 -> "type"
            else -> "result"
        }

    override val isEnabled: Boolean = true
}
