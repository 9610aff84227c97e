package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.internal.Environment2

/** What the avatar upload (AvatarUrlRequest) sends: the environment, the account's master token and the image. */
class AvatarUrlRequestParams(val environment: Environment2, val masterToken: String, val image: ByteArray)
