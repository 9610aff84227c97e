package com.yandex.passport.common.analytics

import android.content.Context
import android.provider.Settings
import com.yandex.passport.common.value.DeviceId
import com.yandex.passport.common.value.Uuid
import java.util.UUID

/**
 * The device's analytics identifiers: the device id from ANDROID_ID and an install uuid kept in
 * the SDK's preferences (the analytics SDK that would hand them out is not part of this build).
 */
internal fun fetchIdentifiers(context: Context): AnalyticalIdentifiers? {
    val deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        ?.takeUnless { it.isBlank() } ?: return null
    val preferences = context.getSharedPreferences("passport_analytical_identifiers", Context.MODE_PRIVATE)
    val uuid = preferences.getString("uuid", null) ?: UUID.randomUUID().toString().replace("-", "").also {
        preferences.edit().putString("uuid", it).apply()
    }
    return AnalyticalIdentifiers(DeviceId(deviceId), Uuid(uuid))
}
