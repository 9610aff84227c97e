/*
 * Starts an activity as the root of a new, cleared task; if no activity resolves the intent, the
 * error is logged when logging is on and a generic error toast is shown.
 */
package com.yandex.passport.internal.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.widget.Toast
import app.logging.PassportLog
import com.yandex.passport.AppResources

object ActivityUtils {
    fun startActivitySafely(intent: Intent, activity: Activity) {
        // The caller's intent object is changed in place.
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK
                    or Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            if (PassportLog.logger.isEnabled()) {
                PassportLog.log(5, null, "Failed to start activity", e)
            }
            Toast.makeText(activity, AppResources.string.passport_error_unknown, Toast.LENGTH_LONG)
                .show()
        }
    }
}
