package com.yandex.passport.internal.network.response

/**
 * The kind of account the registration/lookup answers name; written (by the domik helper, for
 * RegistrationTrack) with the values features/EnumLabels' getAccountTypeName/parseAccountType give.
 */
enum class AccountType {
    PORTAL,
    LITE,
    SOCIAL,
}
