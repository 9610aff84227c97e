package com.yandex.passport.common.url

import android.net.Uri
import kotlinx.serialization.Serializable

/**
 * A URL kept as its string. The companion reads the parts of a URL string; the log forms drop the
 * query and fragment, which may carry tokens.
 */
@Serializable(with = UrlSerializer::class)
data class Url(val value: String) {

    val uri: Uri get() = toUri()

    fun toUri(): Uri = Uri.parse(value)

    fun getQueryParameter(name: String): String? = toUri().getQueryParameter(name)

    /** The URL without its query and fragment. */
    val uriWithoutQueryParameters: Uri get() = toUri().buildUpon().clearQuery().fragment(null).build()

    override fun toString(): String = format(value)

    companion object {
        @JvmStatic fun from(value: String): Url = Url(value)

        @JvmStatic fun from(uri: Uri): Url = Url(uri.toString())

        @JvmStatic fun fromUri(uri: Uri): Url = from(uri)

        @JvmStatic fun parse(value: String): Uri = Uri.parse(value)

        @JvmStatic fun toUri(value: String): Uri = Uri.parse(value)

        @JvmStatic fun isValid(value: String): Boolean {
            val uri = Uri.parse(value)
            return !uri.scheme.isNullOrEmpty() && !uri.host.isNullOrEmpty()
        }

        @JvmStatic fun scheme(value: String): String = Uri.parse(value).scheme.orEmpty()

        @JvmStatic fun host(value: String): String = Uri.parse(value).host.orEmpty()

        @JvmStatic fun path(value: String): String = Uri.parse(value).path.orEmpty()

        @JvmStatic fun getScheme(value: String): String = scheme(value)

        @JvmStatic fun getHost(value: String): String = host(value)

        @JvmStatic fun getAuthority(value: String): String = Uri.parse(value).encodedAuthority.orEmpty()

        /** The index of the ':' that starts the port in [authority], or -1. */
        @JvmStatic fun findPortDelimiter(authority: String): Int {
            val delimiter = authority.lastIndexOf(':')
            // A ':' inside an IPv6 literal ("[::1]") is no port delimiter.
            return if (delimiter > authority.lastIndexOf(']')) delimiter else -1
        }

        @JvmStatic fun queryParameter(value: String, name: String): String? = Uri.parse(value).getQueryParameter(name)

        /** Reads [names] from a "a=1&b=2" string (a URL fragment); absent names are left out. */
        @JvmStatic fun parseParams(params: String, names: List<String>): Map<String, String> {
            val all = params.removePrefix("#").split('&').mapNotNull {
                val eq = it.indexOf('=')
                if (eq <= 0) null else Uri.decode(it.substring(0, eq)) to Uri.decode(it.substring(eq + 1))
            }.toMap()
            return names.mapNotNull { name -> all[name]?.let { name to it } }.toMap()
        }

        @JvmStatic fun of(value: String): String = Uri.encode(value)

        /** The URL for logs: scheme, host and path only. */
        @JvmStatic fun format(value: String?): String {
            if (value == null) return "null"
            val uri = Uri.parse(value)
            return uri.buildUpon().clearQuery().fragment(null).build().toString()
        }

        @JvmStatic fun format(url: Url?): String = format(url?.value)

        @JvmStatic fun toLogString(value: String?): String = format(value)

        @JvmStatic fun toDisplayString(value: String?): String = format(value)

        @JvmStatic fun asString(value: String?): String = format(value)

        @JvmStatic fun asString(url: Url?): String = format(url?.value)

        @JvmStatic fun forLog(value: String?): String = format(value)
    }
}
