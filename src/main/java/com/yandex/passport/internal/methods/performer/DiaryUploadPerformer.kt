/*
 * Runs the diary uploader once with Unit as its input inside the suspend runner and returns its
 * outcome as the Result.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.internal.methods.UploadDiaryMethod
import com.yandex.passport.internal.report.diary.DiaryUploader
import coroutines.UrlCommand

internal class DiaryUploadPerformer(
    private val diaryUploader: DiaryUploader
) : Performer<UploadDiaryMethod, Any> {
    override fun perform(request: UploadDiaryMethod): Result<Any> {
        return UrlCommand.runSuspendDeferred {
            diaryUploader(Unit)
        }
     }
}
