package com.yandex.passport.sloth.data

import android.os.Parcelable
import com.yandex.passport.common.account.AccountEnvironment

/**
 * What a sloth session is started with: the page variant (login, user menu, delete account ...),
 * the environment its pages come from, an optional second environment and the session's flags.
 * Callers read the variant under both names, `variant` and `state`.
 */
class SlothParams(
    val variant: Any,
    val environment: AccountEnvironment,
    val secondaryEnvironment: AccountEnvironment?,
    val properties: Parcelable?
) {

    val state: Any get() = variant

    override fun equals(other: Any?) = other is SlothParams && variant == other.variant &&
        environment == other.environment && secondaryEnvironment == other.secondaryEnvironment &&
        properties == other.properties

    override fun hashCode() = listOf(variant, environment, secondaryEnvironment, properties).hashCode()

    override fun toString() =
        "SlothParams(variant=$variant, environment=$environment, secondaryEnvironment=$secondaryEnvironment, properties=$properties)"
}
