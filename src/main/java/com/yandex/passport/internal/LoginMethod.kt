package com.yandex.passport.internal

/** How a social configuration signs in: through the social network, or into a mail account. */
enum class LoginMethod {
    SOCIAL,
    MAILISH,
}
