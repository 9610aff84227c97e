/*
 * Declares ExoPlayer's VideoComponent contract again, adding release(). Every inherited member is
 * overridden only to carry the deprecation mark, so implementers and callers still compile against
 * the old surface, listener, scaling and frame-rate API. release() is the single member not taken
 * from VideoComponent and is not deprecated. Implementations get no default bodies here, so each
 * one must supply all of these methods.
 */
package ru.yandex.video.player.impl

import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.TextureView
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.exoplayer2.video.VideoFrameMetadataListener
import com.google.android.exoplayer2.ExoPlayer.VideoComponent
import com.google.android.exoplayer2.video.spherical.CameraMotionListener

interface ExoVideoComponent : VideoComponent {
    @Deprecated("Deprecated in Java")
    override fun clearCameraMotionListener(listener: CameraMotionListener)

    @Deprecated("Deprecated in Java")
    override fun clearVideoFrameMetadataListener(listener: VideoFrameMetadataListener)

    @Deprecated("Deprecated in Java")
    override fun clearVideoSurface()

    @Deprecated("Deprecated in Java")
    override fun clearVideoSurface(surface: Surface?)

    @Deprecated("Deprecated in Java")
    override fun clearVideoSurfaceHolder(surfaceHolder: SurfaceHolder?)

    @Deprecated("Deprecated in Java")
    override fun clearVideoSurfaceView(surfaceView: SurfaceView?)

    @Deprecated("Deprecated in Java")
    override fun clearVideoTextureView(textureView: TextureView?)

    @Deprecated("Deprecated in Java")
    override fun getVideoChangeFrameRateStrategy(): Int

    @Deprecated("Deprecated in Java")
    override fun getVideoScalingMode(): Int

    @Deprecated("Deprecated in Java")
    override fun getVideoSize(): VideoSize

    /**
     * Not part of VideoComponent; callers use it to free whatever the implementation holds, and it
     * carries no deprecation.
     */
    fun release()

    @Deprecated("Deprecated in Java")
    override fun setCameraMotionListener(listener: CameraMotionListener)

    @Deprecated("Deprecated in Java")
    override fun setVideoChangeFrameRateStrategy(strategy: Int)

    @Deprecated("Deprecated in Java")
    override fun setVideoFrameMetadataListener(listener: VideoFrameMetadataListener)

    @Deprecated("Deprecated in Java")
    override fun setVideoScalingMode(scalingMode: Int)

    @Deprecated("Deprecated in Java")
    override fun setVideoSurface(surface: Surface?)

    @Deprecated("Deprecated in Java")
    override fun setVideoSurfaceHolder(surfaceHolder: SurfaceHolder?)

    @Deprecated("Deprecated in Java")
    override fun setVideoSurfaceView(surfaceView: SurfaceView?)

    @Deprecated("Deprecated in Java")
    override fun setVideoTextureView(textureView: TextureView?)
}
