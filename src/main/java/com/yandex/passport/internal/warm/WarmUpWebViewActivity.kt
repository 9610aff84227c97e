package com.yandex.passport.internal.warm

import android.app.Activity
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.report.reporters.BadgeFeatureReporter

/**
 * The web view warm-up screen (written from its callers: the roundabout item factory builds its
 * web view from it, the warm-up chrome client and the warm-up timeout report through its reporter,
 * the component's warm-up reporter).
 */
class WarmUpWebViewActivity : Activity() {
    val reporter: BadgeFeatureReporter by lazy { PassportDi.processGlobalComponent().warmUpWebViewReporter }
}
