package com.yandex.cloud.video.player.api.domain;

import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;

import com.yandex.cloud.video.player.api.domain.listener.PlayerListener;
import com.yandex.cloud.video.player.api.domain.listener.PlayerStateListener;
import com.yandex.cloud.video.player.api.domain.track.TrackVariant;
import com.yandex.cloud.video.player.api.model.config.PlaybackConfig;
import com.yandex.cloud.video.player.api.model.text.CueGroup;
import com.yandex.cloud.video.player.api.model.video.PositionRange;
import com.yandex.cloud.video.player.api.model.video.VideoData;
import com.yandex.cloud.video.player.api.model.video.VideoSize;

import java.util.List;

/**
 * The cloud video player. Written as getters and setters so that both forms reach it: Kotlin
 * callers read and write the values as properties (player.volume, player.isMuted) or call the
 * setters (setMuted, setPlaybackRate), and the implementation overrides getX()/setX().
 * playerState is one of PlayerState, repeatMode one of RepeatMode, videoType one of VideoType.
 */
public interface CloudVideoPlayer {
    // TIME_UNSET and TIME_INFINITY sit at the bottom of the Long range, so no real millisecond
    // time can collide with either.
    long TIME_UNSET = Long.MIN_VALUE + 1;
    long TIME_INFINITY = Long.MIN_VALUE;
    // Zero marks the Unix epoch start, so a zero time is still a valid value, unlike the
    // sentinels above.
    long START_EPOCH_UNIX_TIMESTAMP = 0L;
    // -1 is kept apart from TIME_UNSET; the two sentinels must not be treated as
    // interchangeable.
    long TIME_CONTENT_DURATION_NOT_PRESENTED = -1L;

    Looper getApplicationLooper();

    int getPlayerState();

    VideoData getVideoData();

    String getVideoSessionId();

    PlaybackConfig getPlaybackConfig();

    VideoSize getVideoSize();

    /**
     * Nullable, so absence of a type is a distinct case from any Int value.
     */
    Integer getVideoType();

    CueGroup getCurrentCues();

    long getCurrentTime();

    long getDuration();

    PositionRange getSeekableRange();

    PositionRange getBufferedRange();

    Long getUtcStartTime();

    boolean isInLive();

    float getVolume();

    void setVolume(float volume);

    float getPlaybackRate();

    void setPlaybackRate(float rate);

    boolean isMuted();

    void setMuted(boolean muted);

    int getRepeatMode();

    void setRepeatMode(int mode);

    void setVideoSurface(Surface surface);

    void setVideoSurfaceHolder(SurfaceHolder surfaceHolder);

    void setVideoSurfaceView(SurfaceView surfaceView);

    void setVideoTextureView(TextureView textureView);

    void clearVideoSurface(Surface surface);

    void clearVideoSurface();

    void clearVideoSurfaceHolder(SurfaceHolder surfaceHolder);

    void clearVideoSurfaceView(SurfaceView surfaceView);

    void clearVideoTextureView(TextureView textureView);

    List<TrackVariant> getAvailableTracks(int trackType);

    TrackVariant getCurrentTrack(int trackType);

    boolean setTrack(TrackVariant trackVariant);

    void addPlayerListener(PlayerListener listener);

    /**
     * With getLastValue true the listener may get the current state at once, before any real
     * change.
     */
    void addPlayerStateChangeListener(boolean getLastValue, PlayerStateListener listener);

    void removePlayerListener(PlayerListener listener);

    void removePlayerStateChangeListener(PlayerStateListener listener);

    void play();

    void pause();

    void seekTo(long position);

    void setSource(PlaybackConfig playbackConfig);

    void destroy();
}
