@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.callbacks

import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig as ContentNegotiationBuilder
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig.ConverterRegistration as ConverterEntry
import io.ktor.client.plugins.contentnegotiation.JsonContentTypeMatcher as DefaultContentQuality
import io.ktor.http.ContentType
import io.ktor.http.ContentTypeMatcher as ContentQuality
import io.ktor.serialization.kotlinx.KotlinxSerializationConverter as JsonConverter
import kotlinx.serialization.json.Json
import mf.QualityValue

/**
 * CallbackDispatcher kind 24, word for word in a class of its own until that switch compiles (the
 * app's HTTP client needs it): the content negotiation set-up that registers [captured] (the
 * app's Json) as the converter of JSON bodies.
 */
class JsonConverterRegistration(private val captured: Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val builder = value as ContentNegotiationBuilder
        val contentType: ContentType = ContentType.Application.Json
        val json = captured as Json
        val converter = JsonConverter(json)
        val matcher: ContentQuality =
            if (contentType.equals(contentType)) DefaultContentQuality else QualityValue(1, contentType)
        // Appending registers the JSON converter alongside any already present.
        builder.converters.add(ConverterEntry(converter, contentType, matcher))
        return Unit
    }
}

/** The converters registered so far, in registration order. */
private val ContentNegotiationBuilder.converters: MutableList<ConverterEntry> get() = registrations
