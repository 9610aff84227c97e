/*
 * Every create call builds a new ExoPlayer and wraps it in an ExoPlayerDelegate together with the
 * shared media source factory. The track selector and load control are requested from their
 * factories on each call. The renderer, audio and decoder-fallback settings are read from the
 * config object passed in at construction.
 */
package ru.yandex.video.player

import android.content.Context
import android.os.Looper
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import okhttp3.OkHttpClient
import ru.yandex.video.player.impl.ExoPlayerDelegate
import ru.yandex.video.model.config.delegate.ExoPlayerDelegateConfig
import ru.yandex.video.player.impl.load_control.LoadControlFactory
import ru.yandex.video.player.impl.trackselection.TrackSelectorFactory
import ru.yandex.video.source.MediaSourceFactory

/**
 * Builds an ExoPlayer with the track selector, buffering policy and audio behaviour of the
 * config (decoder fallback when asked), and plays urls on it through the media source factory.
 * The OkHttp client is kept for the DRM license requests.
 */
class ExoPlayerDelegateFactory(
    private val context: Context,
    private val okHttpClient: OkHttpClient,
    private val mediaSourceFactory: MediaSourceFactory,
    private val trackSelectorFactory: TrackSelectorFactory,
    private val loadControlFactory: LoadControlFactory,
    private val exoPlayerDelegateConfig: ExoPlayerDelegateConfig = ExoPlayerDelegateConfig(),
) : PlayerDelegateFactory<Player> {

    /**
     * ExoPlayer.Builder.setLooper makes this looper the player's application thread, so calls on
     * the returned delegate's player must come from that looper's thread.
     */
    override fun create(looper: Looper): PlayerDelegate<Player> {
        // With decoder fallback on, ExoPlayer tries a lower-priority decoder when initializing the
        // preferred one fails.
        val renderersFactory = DefaultRenderersFactory(context)
            .setEnableDecoderFallback(exoPlayerDelegateConfig.supplementalConfig.enableDecoderFallback)
        // With the noisy flag, the player pauses when audio becomes noisy; the second argument of
        // setAudioAttributes lets the player manage audio focus itself.
        val audio = exoPlayerDelegateConfig.audioConfig
        val exoPlayer = ExoPlayer.Builder(context, renderersFactory)
            .setTrackSelector(trackSelectorFactory.create(context))
            .setLoadControl(loadControlFactory.create())
            .setLooper(looper)
            .setHandleAudioBecomingNoisy(audio.shouldSuppressIntentToIntensifyVolume)
            .setAudioAttributes(
                AudioAttributes.Builder().setUsage(C.USAGE_MEDIA).setContentType(C.AUDIO_CONTENT_TYPE_MOVIE).build(),
                audio.shouldHandleAudioFocus
            )
            .build()
        // DefaultDataSource reads local file, asset and content urls itself and hands http(s) urls
        // to DefaultHttpDataSource, which uses the platform connection, not the OkHttp client.
        val dataSourceFactory = DefaultDataSource.Factory(context, DefaultHttpDataSource.Factory())
        return ExoPlayerDelegate(exoPlayer, mediaSourceFactory, dataSourceFactory)
    }

}
