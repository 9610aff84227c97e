package com.yandex.passport.internal.entities

/**
 * A finished sign-in of the profile screens: the account's uid, then the account data and the
 * authorization code of the screens' success (t_2's b and c).
 */
data class ProfileResult(val uid: Uid2, val accountData: String?, val authorizationCode: String?)
