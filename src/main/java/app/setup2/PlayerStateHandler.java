/*
 * Mirrors player state codes into the session's currentMetadata. Code 1 publishes the metadata
 * from playbackConfig, codes 2, 5, 6, 8 and 9 clear it to null, and every other code leaves it
 * unchanged.
 */
package app.setup2;

import com.yandex.cloud.video.player.api.domain.listener.PlayerStateListener;

public final class PlayerStateHandler implements PlayerStateListener {
    public final SessionInfo player;

    public PlayerStateHandler(SessionInfo player) {
        this.player = player;
    }

    @Override
    public final void onPlayerStateChanged(int state) {
        SessionInfo session = this.player;
        if (state != 1) {
            if (state == 2 || state == 5 || state == 6 || state == 8 || state == 9) {
                session.currentMetadata.update(null);
            }
        } else {
            session.currentMetadata.update(session.playbackConfig.metadata);
        }
    }
}
