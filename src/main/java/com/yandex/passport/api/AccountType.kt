package com.yandex.passport.api

/** The kind of an account, from its primary alias type. */
enum class AccountType {
    PORTAL, LITE, SOCIAL, PDD, PHONISH, MAILISH, CHILDISH;

    companion object {
        /** The kind for a primary alias type: 1 portal, 5 lite, 6 social, 7 pdd, 10 phonish, 12 mailish, 13 child. */
        @JvmStatic
        fun fromAliasType(aliasType: Int): AccountType = when (aliasType) {
            5 -> LITE
            6 -> SOCIAL
            7 -> PDD
            10 -> PHONISH
            12 -> MAILISH
            13 -> CHILDISH
            else -> PORTAL
        }
    }
}
