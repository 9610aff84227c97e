package com.yandex.passport.common.common

import android.content.Context

/** Details of the host application. */
open class ApplicationDetailsProvider(private val context: Context) {
    @get:JvmName("packageName")
    val packageName: String get() = context.packageName

    fun getPackageName(): String = packageName
}
