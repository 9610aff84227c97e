package com.yandex.passport.internal.database.diary

/** A call of one of the SDK's methods: its start (isUiMethod) or end, at issuedAt (epoch millis). */
data class DiaryMethodEntity(
    val name: String,
    val isUiMethod: Boolean,
    val issuedAt: Long,
    val id: Long = 0,
    val uploadId: Long? = null,
)

/** An argument a method was called with: its name and value, at issuedAt (epoch millis). */
data class DiaryParameterEntity(
    val name: String,
    val methodName: String,
    val value: String,
    val issuedAt: Long,
    val id: Long = 0,
)

/** One upload of the diary, at uploadedAt (epoch millis). */
data class DiaryUploadEntity(val id: Long, val uploadedAt: Long)
