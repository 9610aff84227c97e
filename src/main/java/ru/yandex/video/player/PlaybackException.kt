/*
 * Defines the player's error kinds as a tree. Leaf classes name single failures, and the open
 * subclasses ErrorGeneric, UnsupportedContentException (with ErrorParser) and DrmThrowable group
 * them, so one is-check matches a whole group. Most leaves take an optional cause and fix their
 * own message. Some carry data for a handler: the decoder name, renderer details, the dropped
 * frame count, the threads of a misplaced callback, the cache entry of a preloaded live manifest,
 * and a DRM proxy's code and body.
 */
package ru.yandex.video.player

import com.google.android.exoplayer2.upstream.cache.Cache

/**
 * An error of the player, by kind; the error rules (error_handling) choose by class what to do
 * with it, and the tracking reports its class name.
 */
open class PlaybackException(message: String? = null, cause: Throwable? = null) : Exception(message, cause) {

    class AdaptationSetsCountChanged(cause: Throwable? = null) : PlaybackException("Adaptation sets count changed", cause)
    class RepresentationCountChanged(cause: Throwable? = null) : PlaybackException("Representation count changed", cause)
    class Cancellation(cause: Throwable? = null) : PlaybackException("Cancelled", cause)
    class ErrorBehindLiveWindow(cause: Throwable? = null) : PlaybackException("Behind live window", cause)
    class HLSLiveRequestsStartOutOfLiveWindow(cause: Throwable? = null) : PlaybackException("HLS live request out of live window", cause)
    class ErrorCache(cause: Throwable? = null) : PlaybackException("Cache error", cause)
    class ErrorNoPrepare(cause: Throwable? = null) : PlaybackException("Playback was not prepared", cause)
    class ErrorPlaylistReset(cause: Throwable? = null) : PlaybackException("Playlist reset", cause)
    class ErrorPlaylistStuck(cause: Throwable? = null) : PlaybackException("Playlist stuck", cause)
    class ErrorSeekPosition(cause: Throwable? = null) : PlaybackException("Seek position out of range", cause)
    /**
     * The message holds the count given at construction, for example "Frame drop detected: 12";
     * resumePlaybackTimestamp starts at 0 and must be set afterwards by whoever raises the error.
     */
    class FrameDropDetected(val droppedFrames: Int = 0) : PlaybackException("Frame drop detected: $droppedFrames") {
        /** When playback last resumed before the drop (elapsed realtime, ms). */
        var resumePlaybackTimestamp: Long = 0L
    }
    /**
     * A null decoder name still builds the message, which then reads "Error instantiating decoder
     * null".
     */
    class ErrorInstantiatingDecoder(val decoderName: String?, cause: Throwable? = null) :
        PlaybackException("Error instantiating decoder $decoderName", cause)
    /**
     * The details map appears only in this field, not in the message.
     */
    class ErrorInRenderer(val details: Map<String, Any?>?, cause: Throwable? = null) :
        PlaybackException("Renderer error", cause)
    /**
     * Thread names are captured in the message at construction, for example "onEvents called on
     * main instead of a player thread".
     */
    class WrongCallbackThread(val callbackName: String, val currentThread: Thread, val expectedThread: Thread) :
        PlaybackException("$callbackName called on ${currentThread.name} instead of ${expectedThread.name}")

    /**
     * Being open, ErrorGeneric also matches both nested classes, which carry the Cache and the key
     * or uri of the cached live manifest.
     */
    open class ErrorGeneric(message: String? = null, cause: Throwable? = null) : PlaybackException(message, cause) {
        class ErrorBehindLiveWindowFromPreloadedLiveDashManifest(
            val cache: Cache,
            val manifestCacheKey: String,
            cause: Throwable? = null
        ) : ErrorGeneric("Behind live window with a preloaded live manifest", cause)

        class PreloadedLiveDashManifestInCacheExpired(
            val cache: Cache,
            val manifestUri: String,
            cause: Throwable? = null
        ) : ErrorGeneric("Preloaded live manifest in cache expired", cause)
    }

    /**
     * InvalidStreamUrl is an ErrorParser and so also an UnsupportedContentException; a check
     * against either outer class matches it.
     */
    open class UnsupportedContentException(message: String? = null, cause: Throwable? = null) : PlaybackException(message, cause) {
        open class ErrorParser(message: String? = null, cause: Throwable? = null) : UnsupportedContentException(message, cause) {
            class InvalidStreamUrl(cause: Throwable? = null) : ErrorParser("Invalid stream url", cause)
        }
    }

    /**
     * The first three DRM classes require a cause argument, while the rest default it to null.
     */
    open class DrmThrowable(message: String? = null, cause: Throwable? = null) : PlaybackException(message, cause) {
        class ErrorDrmNotSupported(cause: Throwable?) : DrmThrowable("DRM not supported", cause)
        class ErrorDrmUnsupportedScheme(cause: Throwable?) : DrmThrowable("DRM scheme not supported", cause)
        class ErrorDrmUnknown(cause: Throwable?) : DrmThrowable("Unknown DRM error", cause)
        class ErrorSession(cause: Throwable? = null) : DrmThrowable("DRM session error", cause)
        class MediaResourceBusy(cause: Throwable? = null) : DrmThrowable("Media resource busy", cause)
        /**
         * The body is added only when present: code 403 with body "denied" gives "DRM proxy
         * connection error 403: denied", and a null body gives "DRM proxy connection error 403".
         */
        class ErrorDrmProxyConnection(val code: Int, val body: String? = null, cause: Throwable? = null) :
            DrmThrowable("DRM proxy connection error $code${body?.let { ": $it" } ?: ""}", cause)
    }
}
