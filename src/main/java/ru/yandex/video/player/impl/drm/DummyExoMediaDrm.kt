/*
 * Stands in as an ExoMediaDrm when a real DRM instance could not be built, and keeps the failure
 * that caused it. Session, key, provisioning and key-restore calls throw that failure after
 * mapping it to a player DRM exception, so protected playback fails with a classified error.
 * Release, listener and property methods do nothing. Crypto config and secure-decoder queries
 * throw IllegalStateException.
 */
package ru.yandex.video.player.impl.drm

import android.media.MediaDrmException
import android.os.PersistableBundle
import com.google.android.exoplayer2.decoder.CryptoConfig
import drm.DrmInitException
import com.google.android.exoplayer2.drm.ExoMediaDrm
import com.google.android.exoplayer2.drm.ExoMediaDrm.KeyRequest
import com.google.android.exoplayer2.drm.ExoMediaDrm.OnEventListener
import com.google.android.exoplayer2.drm.ExoMediaDrm.OnExpirationUpdateListener
import com.google.android.exoplayer2.drm.ExoMediaDrm.OnKeyStatusChangeListener
import com.google.android.exoplayer2.drm.ExoMediaDrm.ProvisionRequest
import com.google.android.exoplayer2.drm.DrmInitData.SchemeData
import com.google.android.exoplayer2.analytics.PlayerId
import ru.yandex.video.player.PlaybackException
import com.google.android.exoplayer2.util.Util

internal class DummyExoMediaDrm(val throwable: Throwable) : ExoMediaDrm {

    fun acquire() = Unit

    override fun release() = Unit

    /**
     * Builds the playback error but does not throw it; each caller throws the result. A
     * DrmInitException with reason 1 becomes an unsupported-scheme error, one with any other
     * reason becomes a not-supported error, and any other throwable becomes an unknown DRM error.
     */
    private fun throwException(): Exception {
        return when (val throwable = throwable) {
            is DrmInitException -> {
                when (throwable.reason) {
                    // ExoMediaDrmProvider uses reason 1 for UnsupportedSchemeException and reason
                    // 2 for every other creation failure.
                    1    -> PlaybackException.DrmThrowable.ErrorDrmUnsupportedScheme(throwable)
                    else -> PlaybackException.DrmThrowable.ErrorDrmNotSupported(throwable)
                }
            }
            else                -> PlaybackException.DrmThrowable.ErrorDrmUnknown(throwable)
        }
    }

    /**
     * Throws the mapped failure, so this instance never produces a session id.
     */
    @Throws(MediaDrmException::class)
    override fun openSession(): ByteArray {
        throw throwException()
    }

    override fun closeSession(sessionId: ByteArray) = Unit

    override fun getKeyRequest(
        scope: ByteArray,
        schemeDatas: List<SchemeData>?,
        keyType: Int,
        optionalParameters: HashMap<String, String>?
    ): KeyRequest {
        throw throwException()
    }

    override fun provideKeyResponse(
        scope: ByteArray,
        response: ByteArray
    ): ByteArray {
        throw throwException()
    }

    override fun provideProvisionResponse(response: ByteArray) {
        throw throwException()
    }

    override fun queryKeyStatus(sessionId: ByteArray): MutableMap<String, String> {
        throw throwException()
    }

    override fun getProvisionRequest(): ProvisionRequest {
        throw throwException()
    }

    fun getPropertyString(propertyName: String): String {
        // Property reads return empty values instead of throwing the stored failure.
        return ""
    }

    fun getPropertyByteArray(propertyName: String): ByteArray {
        return Util.EMPTY_BYTE_ARRAY
    }

    fun setPropertyString(propertyName: String, value: String) = Unit

    fun setPropertyByteArray(propertyName: String, value: ByteArray) = Unit

    /**
     * Listener and player-id setters are accepted and ignored, so registering callbacks never
     * surfaces the stored failure.
     */
    override fun setOnEventListener(listener: OnEventListener?) = Unit

    fun setOnKeyStatusChangeListener(listener: OnKeyStatusChangeListener?) = Unit

    fun setOnExpirationUpdateListener(listener: OnExpirationUpdateListener?) = Unit

    override fun createCryptoConfig(sessionId: ByteArray): CryptoConfig {
        throw IllegalStateException()
    }

    override fun requiresSecureDecoder(sessionId: ByteArray, mimeType: String): Boolean {
        throw IllegalStateException()
    }

    override fun restoreKeys(sessionId: ByteArray, keySetId: ByteArray) {
        throw throwException()
    }

    override fun setPlayerIdForSession(sessionId: ByteArray?, playerId: PlayerId?) = Unit

    override fun getCryptoType(): Int = 1

    fun getMetrics(): PersistableBundle? {
        return null
    }

}
