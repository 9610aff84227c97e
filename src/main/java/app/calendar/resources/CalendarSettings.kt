/*
 * Supplies calendar session values: a session id and a nonce, each generated once with
 * SecureRandom and then reused, plus a locale tag and localized manifest strings.
 */
package app.calendar.resources

import android.content.Context
import android.util.Base64
import app.experiments.ExperimentsRepository
import calendar.manifest.CalendarManifestJson
import com.google.gson.Gson
import java.security.SecureRandom

class CalendarSettings(
    private val experimentsRepository: ExperimentsRepository,
    private val context: Context,
) {
    val gson: Gson = Gson()
    internal var sessionId: String? = null
    internal var nonce: String? = null

    fun getSessionId(): String {
        sessionId ?.let { return it }

        // The random value lies in 0..999999999. For example, 42 gives MAYA-42, and with no zero
        // padding the ids vary in length.
        val randomNumber = SecureRandom().nextInt(1_000_000_000)
        return "MAYA-$randomNumber".also { sessionId = it }
    }

    fun getLocaleTag(): String {
        // Any first locale whose text contains "en" selects English and everything else selects
        // Russian. For example, en_US gives en and de_DE gives ru.
        return if (context.resources.configuration.locales[0].toString().contains("en")) {
            "en"
        } else {
            "ru"
        }
    }

    fun getNonce(): String {
        nonce ?.let { return it }
        // Sixteen random bytes Base64-encoded with no line breaks give a 24-character nonce.
        return SecureRandom().let { rng ->
            ByteArray(16).apply {
                rng.nextBytes(this)
            }
        }.let { bytes ->
            Base64.encodeToString(bytes, Base64.NO_WRAP)
        }.also {
            nonce = it
        }
    }

    companion object {
        fun pickLocalized(name: String, manifest: CalendarManifestJson, localeTag: String): String {
            return manifest.localizationContainer[name].let { localizations ->
                if (localizations != null) {
                    // A missing tag falls back to the first stored translation, and a name absent
                    // from the manifest gives an empty string.
                    localizations[localeTag] ?: localizations.values.first()
                } else {
                    ""
                }
            }
        }
    }
}
