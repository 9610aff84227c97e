package content

import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.charset
import io.ktor.utils.io.core.toByteArray

internal class TextContent(val text: String, override val contentType: ContentType) : BytesContent() {
    /**
     * Bytes are encoded once using the content type's charset, or UTF-8 when it names none.
     */
    override val bytes: ByteArray = text.toByteArray(contentType.charset() ?: Charsets.UTF_8)

    override val contentLength: Long
        get() = bytes.size.toLong()

    override val status: HttpStatusCode? = null

    /**
     * Only the first 30 characters of text are shown to keep the string short.
     */
    override fun toString(): String = "TextContent[$contentType] \"${text.take(30)}\""
}
