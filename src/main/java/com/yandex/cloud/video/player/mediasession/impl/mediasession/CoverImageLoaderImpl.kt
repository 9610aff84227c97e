/*
 * Loads the cover thumbnail of the current video with Glide and publishes it as coverBitmap. Each
 * change of the video data clears the previous request before starting a new one, so a slow
 * earlier load cannot later overwrite a newer cover. A video without a thumbnail, or a null video,
 * sets the bitmap to null.
 */
package com.yandex.cloud.video.player.mediasession.impl.mediasession

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.yandex.cloud.video.player.api.model.video.VideoData
import com.yandex.cloud.video.player.mediasession.impl.listener.CloudPlayerListenerToFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class CoverImageLoaderImpl(
    private val context: Context,
    coroutineScope: CoroutineScope,
    cloudPlayerListenerToFlow: CloudPlayerListenerToFlow
) : CoverImageLoader {

    private val _coverBitmap = MutableStateFlow<Bitmap?>(null)
    /**
     * Holds the target of the request in flight so the next video change can clear it.
     */
    private var currentTarget: CustomTarget<Bitmap>? = null

    init {
        cloudPlayerListenerToFlow.videoData
            .onEach(::loadThumbnail)
            .launchIn(coroutineScope)
    }

    private fun loadThumbnail(video: VideoData?) {
        // This must run before the new load starts; otherwise the old request could still deliver
        // its bitmap after the new video was set.
        currentTarget?.let { Glide.with(context).clear(it) }
        currentTarget = null
        if (video?.thumbnail != null) {
            val simpleTarget = object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // Only a finished load publishes a cover; a failed one leaves none.
                    _coverBitmap.value = resource
                }

                // Clearing the request hands its bitmap back to Glide, so the flow drops it.
                override fun onLoadCleared(placeholder: Drawable?) {
                    _coverBitmap.value = null
                }
            }

            Glide
                .with(context)
                .asBitmap()
                .load(video.thumbnail)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(simpleTarget)
            currentTarget = simpleTarget
        } else {
            _coverBitmap.value = null
        }
    }

    override val coverBitmap: StateFlow<Bitmap?> = _coverBitmap.asStateFlow()
}
