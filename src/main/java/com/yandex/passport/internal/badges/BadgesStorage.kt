/*
 * Bundles what the badge cache helpers share: a "badges" SharedPreferences, a "badges" file in the
 * app files directory, dispatchers, a clock and the reporter.
 */
package com.yandex.passport.internal.badges

import android.content.Context
import android.content.SharedPreferences
import com.yandex.passport.common.Clock2
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.report.reporters.BadgesReporter
import java.io.File

internal class BadgesStorage(context: Context, val coroutineDispatchers: CoroutineDispatchers, val timeProvider: Clock2, val badgesReporter: BadgesReporter) {
    val preferences: SharedPreferences

    val file: File

    init {
        // Mode 0 is Context.MODE_PRIVATE.
        this.preferences = context.getSharedPreferences("badges", 0)
        this.file = File(context.getFilesDir(), "badges")
    }
}
