/*
 * Wraps the upgrade arguments as the input to the upgrade use case, with equality delegated to
 * them.
 */
package com.yandex.passport.internal.upgrader

import com.yandex.passport.internal.ui.account_upgrade.UpgradeArgs

internal class UpgraderParams(
    val upgraderExtras: UpgradeArgs
) {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpgraderParams) return false
        if (upgraderExtras != other.upgraderExtras) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the wrapped value's hash alone, which matches equals comparing only that value.
        return upgraderExtras.hashCode()
    }

    override fun toString(): String {
        return "Params(upgraderExtras=$upgraderExtras)"
    }
}
