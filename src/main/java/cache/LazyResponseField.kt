package cache

import java.util.regex.Pattern

// Lazy value derived from the headers held by responseCache; mode 1 reads the Content-Type header.
class LazyResponseField(val responseCache: ResponseCache, val mode: Int) : Function0<Any?> {
    override operator fun invoke(): Any? {
        when (mode) {
            0 -> {
                val companion: qe.g_2 = qe.g_2.n
                // Mode 0 derives its value from the whole header set held in attachment.
                return qe.K_2.o(responseCache.attachment as qe.x)
            }
            else -> {
                // Returns null when the header is missing, so callers have to handle a null
                // result.
                val string = (responseCache.attachment as qe.x).d("Content-Type") ?: return null
                val pattern: Pattern = qe.C_2.d
                return qe.K_2.p(string)
            }
        }
    }
}
