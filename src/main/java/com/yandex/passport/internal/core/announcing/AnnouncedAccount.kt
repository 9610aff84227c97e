package com.yandex.passport.internal.core.announcing

import android.os.Bundle
import com.yandex.passport.internal.entities.Uid2

/** An announcement about an account: the broadcast's action and the account's uid in its extras. */
class AnnouncedAccount(
    @JvmField val action: String,
    @JvmField val extras: Bundle,
) {
    override fun toString(): String = "AnnouncedAccount(action=$action, extras=$extras)"

    companion object {
        @JvmStatic
        fun create(uid: Uid2, action: String): AnnouncedAccount = AnnouncedAccount(action, uid.toBundle())
    }
}
