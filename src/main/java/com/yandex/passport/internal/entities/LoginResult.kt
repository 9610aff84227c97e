package com.yandex.passport.internal.entities

/** A finished sign-in as the host's login results carry it: the signed-in account's uid. */
data class LoginResult(val uid: Uid2)
