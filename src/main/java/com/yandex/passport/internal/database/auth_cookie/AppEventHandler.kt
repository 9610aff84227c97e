package com.yandex.passport.internal.database.auth_cookie

import com.yandex.passport.internal.entities.Uid2

/** Stores a uid in the auth cookie table as its serialized form. */
class AppEventHandler {
    companion object {
        @JvmStatic
        fun toJson(uid: Uid2): String = uid.toSerializedString()

        @JvmStatic
        fun fromJson(value: String): Uid2? = Uid2.parse(value)
    }
}
