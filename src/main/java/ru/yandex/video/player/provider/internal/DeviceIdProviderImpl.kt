package ru.yandex.video.player.provider.internal

import android.content.Context
import java.util.UUID
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The device id of the player's requests: made once per installation and kept in the app's
 * preferences. Until a context is provided the id is empty and listeners wait for it.
 */
object DeviceIdProviderImpl : DeviceIdProvider {
    private const val PREFS = "ru.yandex.video.player.device_id"
    private const val KEY = "device_id"

    @Volatile
    private var deviceId: String = ""
    private val listeners = CopyOnWriteArraySet<DeviceIdProvider.Listener>()

    fun provideContext(context: Context) {
        if (deviceId.isNotEmpty()) return
        val prefs = context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val id = prefs.getString(KEY, null) ?: UUID.randomUUID().toString().also { prefs.edit().putString(KEY, it).apply() }
        deviceId = id
        listeners.forEach { if (listeners.remove(it)) it.onDeviceIdObtained(id) }
    }

    override fun get(): String = deviceId

    override fun addListener(listener: DeviceIdProvider.Listener) {
        val id = deviceId
        if (id.isNotEmpty()) {
            listener.onDeviceIdObtained(id)
            return
        }
        listeners.add(listener)
        val lateId = deviceId
        if (lateId.isNotEmpty() && listeners.remove(listener)) listener.onDeviceIdObtained(lateId)
    }
}
