package com.yandex.cloud.video.player.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.SurfaceView
import android.widget.FrameLayout
import com.yandex.cloud.video.player.api.domain.CloudVideoPlayer

/**
 * The picture of a [CloudVideoPlayer]: a surface that the player set here renders into. Setting
 * another player moves the surface to it; null detaches it.
 */
class CloudVideoPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    @Suppress("UNUSED_PARAMETER") playerViewAttrs: AttributeSet? = attrs,
) : FrameLayout(context, attrs, defStyleAttr) {

    val surfaceView: SurfaceView = SurfaceView(context)

    /** When to show a buffering indicator (0: never); this view draws none, the skin draws its own. */
    var showBuffering: Int = 0
        private set

    var player: CloudVideoPlayer? = null
        set(value) {
            if (field === value) return
            field?.clearVideoSurfaceView(surfaceView)
            field = value
            value?.setVideoSurfaceView(surfaceView)
        }

    init {
        addView(surfaceView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
    }

    fun setShowBuffering(showBuffering: Int) {
        this.showBuffering = showBuffering
    }
}
