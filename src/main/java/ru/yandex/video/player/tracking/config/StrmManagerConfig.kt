package ru.yandex.video.player.tracking.config

import android.content.Context
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService
import okhttp3.OkHttpClient
import ru.yandex.video.config.AccountProvider
import ru.yandex.video.data.network.UrlParams
import ru.yandex.video.player.impl.tracking.device.DeviceInfoProvider

/** What the tracking of a player is set up with: where it sends, on which threads, about whom. */
interface StrmManagerConfig {
    val context: Context
    val okHttpClient: OkHttpClient
    val diskWriteExecutor: Executor
    val workingInPlayerThreadExecutor: ScheduledExecutorService
    val accountProvider: AccountProvider
    val deviceInfoProvider: DeviceInfoProvider
    val trackingUrl: UrlParams?
    val enableTracking: Boolean
}
