package ru.yandex.video.player.impl.utils

import android.content.Context
import android.os.Build
import androidx.core.content.pm.PackageInfoCompat

/** The app's id and version from its package, and a user agent made of them and the device. */
class InfoProviderImpl(context: Context) : InfoProvider {
    override val appInfo: AppInfo = run {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        AppInfo(context.packageName, info.versionName.orEmpty(), PackageInfoCompat.getLongVersionCode(info))
    }

    override val userAgent: String =
        "${appInfo.applicationId}/${appInfo.appVersionName} (Android ${Build.VERSION.RELEASE}; ${Build.MODEL})"
}
