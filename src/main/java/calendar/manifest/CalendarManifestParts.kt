package calendar.manifest

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/** The "yandex" part of the calendar bundle's manifest.json. */
@Serializable(with = AppDescriptionSerializer::class)
data class AppDescription(
    var appVersion: String,
    val prefetch: List<PrefetchEntry>,
    val cache: CalendarCache,
) {
    companion object {
        @JvmField
        val serializers: Array<KSerializer<*>?> = arrayOf(null, ListSerializer(PrefetchEntrySerializer), null)
    }
}

/** A named URL the bundle refreshes every [periodMinutes]. */
@Serializable(with = PrefetchEntrySerializer::class)
data class PrefetchEntry(
    val name: String,
    val url: String,
    val periodMinutes: Long,
)

/** The resources the bundle keeps on the device. */
@Serializable(with = CalendarCacheSerializer::class)
data class CalendarCache(
    val resources: List<PrefetchEntry>,
) {
    companion object {
        @JvmField
        val serializers: Array<KSerializer<*>?> = arrayOf(ListSerializer(PrefetchEntrySerializer))
    }
}

/** The path of this URL under [staticUrl], which is where the file lies in the resources directory. */
fun String.toComputedUrl(staticUrl: String): String =
    removePrefix(staticUrl).substringBefore('?').trimStart('/')

fun PrefetchEntry.toComputedUrl(staticUrl: String): String = url.toComputedUrl(staticUrl)
