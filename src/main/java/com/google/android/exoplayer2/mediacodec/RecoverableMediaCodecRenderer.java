/*
 * Extends MediaCodecRenderer so that a MediaCodec IllegalStateException raised while rendering
 * goes through a configurable recovery strategy before the base handling. RecoverOptions supply
 * the strategy and an attempt cap, and recoverAttemptsCounter counts attempts against that cap.
 * This class only ever increments the counter. Each restart path first rebuilds the current codec
 * configuration, then acts through CodecWrapper, and in every case resets flush state afterwards.
 * Runtime failures during recovery become renderer exceptions with code 1000000. Codec errors are
 * also reported to the optional StrmEventLogger.
 */
package com.google.android.exoplayer2.mediacodec;

import android.media.MediaCodec;
import android.util.Log;

import playback.RendererException;
import ru.yandex.video.player.impl.ExoPlayerExceptionKt;
import ru.yandex.video.player.tracking.StrmEventLogger;
import util.UtilUnit;

public abstract class RecoverableMediaCodecRenderer extends MediaCodecRenderer {
    private static final String TAG = "MediaCodecRenderer";
    /**
     * Until setRecoverOptions is called, the DEFAULT strategy applies and the base class handles
     * every codec error.
     */
    private RecoverOptions recoverOptions = RecoverOptions.DEFAULT;
    /**
     * The field is private and is never reset here. This makes maxAttempts a limit over the
     * renderer's whole lifetime, not a limit per error.
     */
    private int recoverAttemptsCounter;
    private StrmEventLogger strmEventLogger;

    public RecoverableMediaCodecRenderer(CodecSelector codecSelector, DrmSessionManagerHolder drmSessionManagerHolder, boolean enableDecoderFallback) {
        super(2, codecSelector, drmSessionManagerHolder, enableDecoderFallback, 30.0f);
    }

    /**
     * Wraps the recovery failure together with the codec info and the current recover options, so
     * the thrown error carries the strategy in use.
     */
    public final CodecDecoderException createCodecDecoderException(RuntimeException runtimeException, Exception exc) {
        MediaCodecInfo codecInfo = getCodecInfo();
        createDecoderException(exc, getCodecInfo());
        return new CodecDecoderException(runtimeException, codecInfo, this.recoverOptions);
    }

    /**
     * Does nothing when no logger is set. Otherwise it converts the exception into a decoder
     * exception and then into a player error before logging.
     */
    public final void logCodecError(Exception exc) {
        StrmEventLogger strmEventLogger = this.strmEventLogger;
        if (strmEventLogger == null) {
            return;
        }
        strmEventLogger.logError(ExoPlayerExceptionKt.toPlayerError(createDecoderException(exc, getCodecInfo())));
    }

    public CodecConfiguration getCurrentMediaCodecConfiguration() {
        // The operating rate becomes -1 below API 23, or when the computed rate is not above the
        // assumed minimum. For example, a computed rate equal to the minimum also yields -1.
        float f = UtilUnit.sdkInt < 23 ? -1.0f : getCodecOperatingRateV23(this.targetPlaybackSpeed, this.inputFormat, getStreamFormats());
        if (f <= this.assumedMinimumCodecOperatingRate) {
            f = -1.0f;
        }
        return getMediaCodecConfiguration(this.codecInfo, this.inputFormat, this.mediaCrypto, f);
    }

    @Override
    public void handleIllegalStateExceptionInRender(IllegalStateException illegalStateException) throws RendererException {
        // An IllegalStateException that is not a codec exception is rethrown unchanged, so no
        // recovery or counting happens for it.
        if (!CodecErrorUtil.isMediaCodecException(illegalStateException)) {
            throw illegalStateException;
        }
        switch (this.recoverOptions.strategy) {
            case DEFAULT:
                useDefaultMediaCodecExceptionRecover(illegalStateException);
                return;
            case RESTART_IF_RECOVERABLE:
                // The counter rises only when recovery reports success. Once the cap is reached,
                // short-circuiting skips recoverIfPossible entirely. With maxAttempts 2, the third
                // failure goes straight to the default handling.
                if (this.recoverAttemptsCounter < this.recoverOptions.maxAttempts && recoverIfPossible(illegalStateException)) {
                    this.recoverAttemptsCounter++;
                    return;
                } else {
                    useDefaultMediaCodecExceptionRecover(illegalStateException);
                    return;
                }
            case RESET_AND_RESTART:
                // Here the counter rises before the restart, so a restart that throws still uses
                // up an attempt.
                if (this.recoverAttemptsCounter < this.recoverOptions.maxAttempts) {
                    Log.d("MediaCodecRenderer", "recover attempt by reset_restart made in render", illegalStateException);
                    this.recoverAttemptsCounter++;
                    logCodecError(illegalStateException);
                    resetAndRestartCodec(illegalStateException);
                    return;
                }
                useDefaultMediaCodecExceptionRecover(illegalStateException);
                return;
            case STOP_AND_RESTART:
                if (this.recoverAttemptsCounter < this.recoverOptions.maxAttempts) {
                    Log.d("MediaCodecRenderer", "recover attempt by stop_restart made in render", illegalStateException);
                    this.recoverAttemptsCounter++;
                    logCodecError(illegalStateException);
                    stopAndRestartCodec(illegalStateException);
                    return;
                }
                useDefaultMediaCodecExceptionRecover(illegalStateException);
                return;
            // This strategy has no attempt limit. It always resets and releases the codec, then
            // throws a renderer exception with code 4003.
            case RESET_AND_RELEASE:
                Log.d("MediaCodecRenderer", "reset_release due to error", illegalStateException);
                logCodecError(illegalStateException);
                resetAndReleaseCodec(illegalStateException);
                throw createRendererException(createDecoderException(illegalStateException, getCodecInfo()), this.inputFormat, false, 4003);
            // Any strategy without a branch returns here and ignores the exception.
            default:
                return;
        }
    }

    /**
     * Returns false for anything that is not a MediaCodec.CodecException, which lets the caller
     * fall back to default handling. It first tries the wrapper's own recovery and uses a full
     * reset-and-restart only when that declines. It returns true even when no codec wrapper
     * exists.
     */
    public boolean recoverIfPossible(Exception exc) throws RendererException {
        if (!(exc instanceof MediaCodec.CodecException)) {
            return false;
        }
        logCodecError(exc);
        try {
            CodecConfiguration currentMediaCodecConfiguration = getCurrentMediaCodecConfiguration();
            CodecWrapper codecWrapper = (CodecWrapper) getCodec();
            if (codecWrapper != null && !codecWrapper.tryRecover((MediaCodec.CodecException) exc, currentMediaCodecConfiguration)) {
                codecWrapper.resetAndRestart(currentMediaCodecConfiguration);
            }
            return true;
        } catch (RuntimeException e) {
            // The error is thrown in place of returning, so the caller's counter is not
            // incremented.
            throw createRendererException(createCodecDecoderException(e, exc), this.inputFormat, false, 1000000);
        } finally {
            // Runs on success and on failure alike, so the renderer's flush state always matches
            // the restarted codec.
            resetCodecStateForFlush();
        }
    }

    /**
     * The codec is released in the finally block even when the reset throws, and the wrapped
     * exception then propagates.
     */
    public void resetAndReleaseCodec(Exception exc) throws RendererException {
        try {
            CodecWrapper codecWrapper = (CodecWrapper) getCodec();
            if (codecWrapper != null) {
                codecWrapper.reset();
            }
        } catch (RuntimeException e) {
            throw createRendererException(createCodecDecoderException(e, exc), this.inputFormat, false, 1000000);
        } finally {
            releaseCodec();
        }
    }

    public void resetAndRestartCodec(Exception exc) throws RendererException {
        // The configuration is built outside the try block, so a failure while building it
        // propagates unwrapped and skips the flush-state reset.
        CodecConfiguration currentMediaCodecConfiguration = getCurrentMediaCodecConfiguration();
        try {
            CodecWrapper codecWrapper = (CodecWrapper) getCodec();
            if (codecWrapper != null) {
                codecWrapper.resetAndRestart(currentMediaCodecConfiguration);
            }
        } catch (RuntimeException e) {
            throw createRendererException(createCodecDecoderException(e, exc), this.inputFormat, false, 1000000);
        } finally {
            resetCodecStateForFlush();
        }
    }

    public final void setRecoverOptions(RecoverOptions recoverOptions) {
        this.recoverOptions = recoverOptions;
    }

    public final void setStrmEventLogger(StrmEventLogger strmEventLogger) {
        this.strmEventLogger = strmEventLogger;
    }

    /**
     * Mirrors resetAndRestartCodec, but calls the wrapper's stopAndRestart with the same freshly
     * built configuration.
     */
    public void stopAndRestartCodec(Exception exc) throws RendererException {
        CodecConfiguration currentMediaCodecConfiguration = getCurrentMediaCodecConfiguration();
        try {
            CodecWrapper codecWrapper = (CodecWrapper) getCodec();
            if (codecWrapper != null) {
                codecWrapper.stopAndRestart(currentMediaCodecConfiguration);
            }
        } catch (RuntimeException e) {
            throw createRendererException(createCodecDecoderException(e, exc), this.inputFormat, false, 1000000);
        } finally {
            resetCodecStateForFlush();
        }
    }
}
