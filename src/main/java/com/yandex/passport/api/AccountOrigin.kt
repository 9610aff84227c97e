package com.yandex.passport.api

/**
 * Where a social or mail account comes from. The order is part of the mappings to provider codes
 * (SocialConfiguration): vk, fb, tw, ok, mr, gg, esia, then the mail providers gg, ms, mr, yh, ra
 * and other.
 */
enum class AccountOrigin {
    SOCIAL_VKONTAKTE,
    SOCIAL_FACEBOOK,
    SOCIAL_TWITTER,
    SOCIAL_ODNOKLASSNIKI,
    SOCIAL_MAILRU,
    SOCIAL_GOOGLE,
    SOCIAL_ESIA,
    MAILISH_GOOGLE,
    MAILISH_OUTLOOK,
    MAILISH_MAILRU,
    MAILISH_YAHOO,
    MAILISH_RAMBLER,
    MAILISH_OTHER,
}
