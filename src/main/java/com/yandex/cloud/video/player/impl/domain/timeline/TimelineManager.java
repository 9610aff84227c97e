package com.yandex.cloud.video.player.impl.domain.timeline;

import com.yandex.cloud.video.player.api.domain.listener.PlayerListener;
import com.yandex.cloud.video.player.api.model.video.PositionRange;

/**
 * Exposes player timeline values, seeking and listener registration.
 */
public interface TimelineManager {

    long getUtcStartTime();

    long getCurrentTime();

    long getDuration();

    PositionRange getBufferedRange();

    PositionRange getSeekableRange();

    /**
     * Position uses the same units as currentTime and duration.
     */
    void seek(long position);

    void addPlayerListener(PlayerListener listener);

    void removePlayerListener(PlayerListener listener);
}
