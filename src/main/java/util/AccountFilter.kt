package util

import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.legacy.LegacyLog

/** Notes that a restricted account was left out of the current-account choice. */
fun PassportProperties2.applyAccountFilter() = LegacyLog.d("current account is restricted for $applicationPackageName, left out")
