/*
 * Runs one lifecycle step on the captured player object, chosen by kind. A kind of 0 releases the
 * player, 1 pauses it and any other value resumes it, each through a static internal method.
 */
package ru.yandex.video.player.impl;

public final class PlayerTask implements Runnable {
    public final int kind;
    public final OptimizedYandexPlayerImpl player;

    public PlayerTask(OptimizedYandexPlayerImpl optimizedYandexPlayerImpl, int i) {
        this.kind = i;
        this.player = optimizedYandexPlayerImpl;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // A kind outside 0 and 1, such as 2 or -1, resumes the player rather than failing.
        switch (this.kind) {
            case 0:
                OptimizedYandexPlayerImpl.releaseInternal(this.player);
                return;
            case 1:
                OptimizedYandexPlayerImpl.pauseInternal(this.player);
                return;
            default:
                OptimizedYandexPlayerImpl.resumeInternal(this.player);
                return;
        }
    }
}
