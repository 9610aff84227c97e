/*
 * Writes a diary method entry flagged true, stamped with the recorder's clock, then records the
 * Bundle arguments only when that write succeeded. The name comes from the constructor, or from
 * the type code when the constructor's name is null.
 */
package com.yandex.passport.internal.report.diary

import android.os.Bundle
import com.yandex.passport.internal.database.diary.DiaryMethodEntity

internal class DiaryStartRecordingJob(
    private val name: String?,
    private val type: Int,
    private val diaryRecorder: DiaryRecorder,
    private val arguments: Bundle
) {

    suspend fun start() {
        // A null name is resolved from type, so 9 gives "Logout"; codes outside 1–15 throw, so
        // nothing is written.
        val name = this.name ?: when (type) {
            1 -> "Login"
            2 -> "Autologin"
            3 -> "SocialBind"
            4 -> "SocialApplicationBind"
            5 -> "AccountNotAuthorized"
            6 -> "AuthorizationByQr"
            7 -> "TurboAppAuth"
            8 -> "ConfirmQrAuthorization"
            9 -> "Logout"
            10 -> "SetCurrentAccount"
            11 -> "WebView"
            12 -> "AutologinRetry"
            13 -> "NotificationBuilder"
            14 -> "ShowUserMenu"
            15 -> "DeleteAccount"
            else -> throw NullPointerException()
        }

        with(diaryRecorder) {
            val timeStamp = clock.currentTimeMillis()
            val recorded = entityRecorder.record(DiaryMethodEntity(name, true, timeStamp))
            if (recorded.isSuccess) {
                argumentsRecorder.recordArguments(name, type, arguments)
            }
        }
    }

}
