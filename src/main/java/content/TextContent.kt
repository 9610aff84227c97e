/*
 * Serves a string as an HTTP body, encoded once with the content type's charset, or UTF-8 when
 * none is given.
 */
package content

import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.charset
import io.ktor.utils.io.core.toByteArray

internal class TextContent(val text: String, private val type: ContentType) : BytesContent() {
    private val encoded: ByteArray = text.toByteArray(type.charset() ?: Charsets.UTF_8)

    override fun getBytes(): ByteArray = encoded

    override fun getContentType(): ContentType = type

    /**
     * This is the encoded byte count, which exceeds text.length for multi-byte characters.
     */
    override fun getContentLength(): Long = encoded.size.toLong()

    override fun getStatus(): HttpStatusCode? = null

    override fun toString(): String = "TextContent[$type] \"${text.take(30)}\""
}
