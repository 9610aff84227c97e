package com.yandex.passport.internal.database.auth_cookie

import com.yandex.passport.internal.entities.Uid2

/** An account's stored web cookies (one row per uid). */
data class StoreLifecycleTask(val uid: Uid2, val cookies: String)
