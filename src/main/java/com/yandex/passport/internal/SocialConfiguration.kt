/*
 * Describes a social login provider with its login method, optional scope, browser flag and extra
 * query parameters, and maps the provider to a numeric index and a short code.
 */
package com.yandex.passport.internal

import android.os.Parcelable
import com.yandex.passport.api.AccountOrigin
import kotlinx.parcelize.Parcelize

@Parcelize
data class SocialConfiguration(
    val id: AccountOrigin,
    val type: LoginMethod,
    val scope: String? = null,
    val isBrowserRequired: Boolean = false,
    val extraQueryParams: Map<String, String> = emptyMap()
) : Parcelable {

    // Keyed by the ordinal of the provider id.
    fun getProviderIndex(): Int {
        // Ordinals 4 and 9 share a result, as do 5 and 7, and ordinal 3 gives 6, so the index is
        // not simply the ordinal plus one; any ordinal above 12 throws.
        return when (id.ordinal) {
            0 -> 1
            1 -> 2
            2 -> 3
            3 -> 6
            4, 9 -> 4
            5, 7 -> 5
            6 -> 10
            8 -> 7
            10 -> 8
            11 -> 9
            12 -> 11
            else -> throw NoWhenBranchMatchedException()
        }
    }

    // Keyed by the ordinal of the provider id.
    fun getProviderCode(): String {
        // The ordinal groups match getProviderIndex, so ordinal 9 gives 4 there and "mr" here.
        return when (id.ordinal) {
            0 -> "vk"
            1 -> "fb"
            2 -> "tw"
            3 -> "ok"
            4, 9 -> "mr"
            5, 7 -> "gg"
            6 -> "esia"
            8 -> "ms"
            10 -> "yh"
            11 -> "ra"
            12 -> "other"
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
