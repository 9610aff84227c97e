package com.yandex.passport.api

import android.app.Activity
import android.content.Intent
import com.yandex.passport.internal.entities.Uid2

/**
 * Reads the result of the SDK's screens from the activity result: OK carries the signed-in uid
 * in the form Uid2.toBundle writes it, cancel is a cancel, code 13 carries the exception under
 * "exception" (as the SDK's other results do).
 */
object PassportResults {

    @JvmStatic
    fun parseLoginResult(resultCode: Int, intent: Intent?): v_2 = when (resultCode) {
        Activity.RESULT_OK -> {
            val extras = intent?.extras
            val uid = extras?.let { Uid2.extractFromBundle(it) }
            if (uid == null) {
                AuthSdkApiFailedWithException(IllegalStateException("Internal error: Required response data is missing: uid"))
            } else {
                t_2(uid, null, null, null, null, null)
            }
        }
        Activity.RESULT_CANCELED -> AuthSdkApiCancelled
        13 -> AuthSdkApiFailedWithException(
            intent?.extras?.getSerializable("exception") as? Throwable
                ?: IllegalArgumentException("Throwable is missing in data")
        )
        else -> AuthSdkApiFailedWithException(IllegalStateException("Unknown resultCode=$resultCode"))
    }

    /** The delete-forever screen's result: whether it deleted the account (it finishes OK then). */
    @JvmStatic
    fun parseDeleteForeverResult(resultCode: Int, intent: Intent?): Boolean = resultCode == Activity.RESULT_OK
}
