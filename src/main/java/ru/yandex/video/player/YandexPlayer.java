package ru.yandex.video.player;

import ru.yandex.video.data.PlaybackParameters;
import ru.yandex.video.data.VideoType;
import ru.yandex.video.data.dto.VideoData;

/**
 * The player as the cloud player and the skin see it: a wrapped player of type H (exposed as
 * hidedPlayer for surfaces, cues and the video size), its observers, and the playback commands.
 * Positions and durations are in milliseconds.
 */
public interface YandexPlayer<H> {
    H getHidedPlayer();

    void addObserver(PlayerObserver<? super H> observer);

    void removeObserver(PlayerObserver<? super H> observer);

    void addAnalyticsObserver(PlayerAnalyticsObserver observer);

    void removeAnalyticsObserver(PlayerAnalyticsObserver observer);

    void prepare(String contentUrl, PlaybackParameters parameters);

    void play();

    void pause();

    void stop();

    void release();

    void seekTo(long positionMs);

    long getPosition();

    long getBufferedPosition();

    long getContentDuration();

    long getLiveEdgePosition();

    long getTimelineLeftEdge();

    boolean isInLive();

    VideoType getVideoType();

    VideoData getVideoData();

    String getVideoSessionId();

    float getVolume();

    void setVolume(float volume);

    float getPlaybackSpeed();

    void setPlaybackSpeed(float speed);

    RepeatMode getRepeatMode();

    void setRepeatMode(RepeatMode repeatMode);

    void setSurfaceSize(int width, int height);
}
