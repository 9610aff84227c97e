/*
 * Pairs a BlacklistedBaseUrlsManagerImpl with a BaseUrlChecker. When run, it schedules that
 * checker's check for kind 0 or cancels it for any other kind, through static calls that take the
 * manager and the checker together.
 */
package ru.yandex.video.player.baseurls;

public final class BlacklistTask implements Runnable {
    public final int kind;
    public final BlacklistedBaseUrlsManagerImpl manager;
    public final BaseUrlChecker checker;

    public BlacklistTask(BlacklistedBaseUrlsManagerImpl blacklistedBaseUrlsManagerImpl, BaseUrlChecker baseUrlChecker, int i) {
        this.kind = i;
        this.manager = blacklistedBaseUrlsManagerImpl;
        this.checker = baseUrlChecker;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                BlacklistedBaseUrlsManagerImpl.scheduleCheck(this.manager, this.checker);
                return;
            default:
                BlacklistedBaseUrlsManagerImpl.cancelCheck(this.manager, this.checker);
                return;
        }
    }
}
