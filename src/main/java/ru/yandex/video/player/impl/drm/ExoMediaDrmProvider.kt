/*
 * Creates a FrameworkMediaDrm for the requested scheme and can force the L3 security level.
 * Creation never throws: any exception, including one from setting the level, is caught and
 * returned inside a DummyExoMediaDrm. The error is then raised only when session or key methods
 * are called.
 */
package ru.yandex.video.player.impl.drm

import android.media.UnsupportedSchemeException
import java.util.UUID
import drm.DrmInitException
import com.google.android.exoplayer2.drm.ExoMediaDrm
import com.google.android.exoplayer2.drm.FrameworkMediaDrm
import com.google.android.exoplayer2.drm.ExoMediaDrm.Provider as MediaDrmProvider

internal class ExoMediaDrmProvider(private val preferL3DRMSecurityLevel: Boolean) : MediaDrmProvider {

    override fun acquireExoMediaDrm(uuid: UUID): ExoMediaDrm {
        return runCatching {
            // Reason 1: scheme not supported by the device, 2: any other creation failure
            val frameworkMediaDrm = try {
                FrameworkMediaDrm(uuid)
            } catch (e: UnsupportedSchemeException) {
                throw DrmInitException(1, e)
            } catch (e: Exception) {
                throw DrmInitException(2, e)
            }
            frameworkMediaDrm.also {
                if (preferL3DRMSecurityLevel) {
                    try {
                        it.mediaDrm.setPropertyString("securityLevel", "L3")
                    } catch (e: Throwable) {
                        // Releases the partly configured instance before rethrowing, so it is not
                        // leaked when the fallback replaces it.
                        it.release()
                        throw e
                    }
                }
            }
        }.getOrElse { DummyExoMediaDrm(it) }
    }
}
