package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.internal.entities.UserInfo

/**
 * clientToken is the only nullable field; the other three are always present.
 */
data class RegisterPhonishResult(
   val status: String,
   val masterToken: String,
   val clientToken: String?,
   val userInfo: UserInfo
) {
}
