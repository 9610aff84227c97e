/*
 * Guesses a stream type from a URL's path extension. A path ending in ".mpd" gives Dash and one
 * ending in ".m3u8" gives Hls. Any other path, or a string the URI constructor rejects, gives
 * Unknown.
 */
package ru.yandex.video.ott.data.repository.impl

import logging.Logging

import java.net.MalformedURLException
import java.net.URI
import java.net.URISyntaxException
import java.util.Locale

import ru.yandex.video.data.StreamType

internal class FallbackStreamTypeParser {

    companion object {
        fun parse(streamUrl: String): StreamType {
            return try {
                val parsedUrl = URI(streamUrl)
                parsedUrl.parse()
            } catch (ex: MalformedURLException) {
                StreamType.Unknown
            } catch (ex: URISyntaxException) {
                StreamType.Unknown
            }
        }

        private fun URI.parse(): StreamType {
            Logging.logger.debug("Trying parse StreamType from uri!")
            // The path is null for opaque URIs such as "mailto:x", which gives Unknown. Query
            // strings are not part of the path, so "/v.m3u8?t=1" still gives Hls.
            return (path
                ?.lowercase(Locale.US)
                ?.let {
                    when {
                        it.endsWith(".mpd") -> StreamType.Dash
                        it.endsWith(".m3u8") -> StreamType.Hls
                        else -> StreamType.Unknown
                    }
                }
                ?: StreamType.Unknown)
                .also { Logging.logger.info("It is $it") }
        }
    }

}
