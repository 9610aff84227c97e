package ru.yandex.video.source

import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.upstream.DataSource

/** Makes the media source that plays a url (a DASH or HLS manifest or a progressive file). */
interface MediaSourceFactory {
    fun create(url: String, dataSourceFactory: DataSource.Factory): MediaSource
}
