package com.yandex.passport.internal.push

import com.yandex.passport.internal.entities.Uid2

/** An account's push subscription: the hash of the push token it was made with. */
data class GcmSubscription(val uid: Uid2, val gcmTokenHash: String)
