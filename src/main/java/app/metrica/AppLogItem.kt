/*
 * One app log entry; the companion array supplies a serializer only for the type slot, index 1,
 * which AppLogItemSerializer reads.
 */
package app.metrica

import app.logs.LogType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = AppLogItemSerializer::class)
data class AppLogItem(val log: String, val type: LogType, val timestamp: Long) {
    companion object {
        @JvmField
        val childSerializers: Array<KSerializer<*>?> = arrayOf(null, LogType.serializer(), null)
    }
}
