package com.yandex.passport.api

import com.yandex.passport.internal.entities.ProfileResult

/** A profile result with the extras of the screens' success (t_2's d). */
data class WrappedProfileResult(val profile: ProfileResult, val extra: Any?)
