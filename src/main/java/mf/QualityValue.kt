package mf

import io.ktor.http.ContentType
import io.ktor.http.ContentTypeMatcher

/**
 * The content-type matcher that content negotiation gives a converter registered for a type other
 * than JSON: a response type matches when it matches the registered pattern. [kind] is the
 * position of this matcher among the lambdas merged with it (1 here).
 */
class QualityValue(private val kind: Int, private val pattern: ContentType) : ContentTypeMatcher {
    override fun contains(contentType: ContentType): Boolean = contentType.match(pattern)
}
