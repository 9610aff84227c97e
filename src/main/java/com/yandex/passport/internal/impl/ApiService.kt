package com.yandex.passport.internal.impl

import android.content.Context
import android.net.Uri
import android.os.Bundle

/**
 * The transport of the SDK's API: a call of the SDK's content provider, which runs the method in
 * the process that holds the accounts.
 */
class ApiService(private val context: Context) {

    val uri: Uri get() = Uri.parse("content://${authority(context.packageName)}")

    fun call(method: String, extras: Bundle): Bundle? =
        context.contentResolver.call(uri, method, null, extras)

    companion object {
        fun authority(packageName: String) = "com.yandex.passport.internal.provider.$packageName"
    }
}
