/*
 * Maps environments to private SharedPreferences files and reads string values from them. PRIMARY
 * is backed by config_1 and SECONDARY by config_3, each opened lazily on first access, and any
 * other environment has no file.
 */
package com.yandex.passport.internal.config

import android.content.Context
import android.content.SharedPreferences
import com.yandex.passport.common.Clock2
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.internal.Environment2

internal class ConfigStorage(
    private val context: Context,
    timeProvider: Clock2,
    applicationDetailsProvider: ApplicationDetailsProvider
) {
    fun getString(env: Environment2, key: String): String? =
        getPreferences(env)?.getString(key, null)

    private val primaryPreferences: SharedPreferences by lazy {
        context.getSharedPreferences("config_1", Context.MODE_PRIVATE)
    }

    private val secondaryPreferences: SharedPreferences by lazy {
        context.getSharedPreferences("config_3", Context.MODE_PRIVATE)
    }

    /**
     * Returns null for environments without a file, so getString then yields null just as it does
     * for a missing key.
     */
    fun getPreferences(env: Environment2): SharedPreferences? {
        return when (env) {
            Environment2.PRIMARY -> primaryPreferences
            Environment2.SECONDARY -> secondaryPreferences
            else -> null
        }
    }
}
