package com.yandex.passport.sloth

/**
 * Effect carrying a raw social configuration string, compared by value.
 */
internal data class SocialAuth(val socialConfigRaw: String) : SlothEffect
