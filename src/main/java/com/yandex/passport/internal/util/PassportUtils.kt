/*
 * Collects small helpers used across the SDK: building a content URI, masking strings and walking
 * view trees, plus a Provider that always hands out HashUtils.
 */
package com.yandex.passport.internal.util

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import com.google.android.material.textfield.TextInputLayout
import com.yandex.passport.common.coroutine.ProviderHolder
import javax.inject.Provider

/** Also the component's provider of the [HashEncoder] (the SDK's is [HashUtils]). */
internal object PassportUtils : Provider<HashEncoder> {

    override fun get(): HashEncoder = HashUtils

    val dispatcher = ProviderHolder(10)

    fun buildProviderUri(accountType: String): Uri {
        val authority = "com.yandex.passport.internal.provider.$accountType"
        return Uri.parse("content://$authority")
    }

    fun maskHalf(source: String?): String? {
        return source?.let {
            val builder = StringBuilder()
            // Keeps the first length/2 characters and stars the rest, so "abcde" becomes "ab***";
            // null returns null, and an empty string stays empty.
            builder.append(source.substring(0, source.length / 2))

            for (i in builder.length until source.length) {
                builder.append('*')
            }

            builder.toString()
        }
    }

    /**
     * Hides hint in all [TextInputLayout]s recursively.
     */
    fun disableHintsRecursively(view: View) {
        // Recursion stops at a TextInputLayout, so its own children are not visited.
        if (view is TextInputLayout) {
            view.isHintEnabled = false
        } else if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val childView = view.getChildAt(i)
                disableHintsRecursively(childView)
            }
        }
    }
}
