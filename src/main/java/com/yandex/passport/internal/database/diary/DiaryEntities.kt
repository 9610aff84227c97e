package com.yandex.passport.internal.database.diary

/** A call of one of the SDK's methods: its start (isUiMethod) or end, at issuedAt (epoch millis). */
data class DiaryMethodEntity(
    val name: String,
    val isUiMethod: Boolean,
    val issuedAt: Long,
    val id: Long = 0,
    val uploadId: Long? = null,
)

/** One upload of the diary, at uploadedAt (epoch millis). */
data class DiaryUploadEntity(val id: Long, val uploadedAt: Long)
