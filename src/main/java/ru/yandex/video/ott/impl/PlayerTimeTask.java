/*
 * Delivers a timestamp to a PlayerObserverImpl when run. Kind 0 reports it through notifyProgress
 * and any other kind through notifySeek, passing the long captured at construction unchanged.
 */
package ru.yandex.video.ott.impl;

public final class PlayerTimeTask implements Runnable {
    public final int kind;
    public final ConcurrencyArbiterManagerImpl.PlayerObserverImpl observer;
    public final long timestamp;

    /**
     * The constructor takes observer, then timestamp, then kind, which differs from the field
     * order.
     */
    public PlayerTimeTask(ConcurrencyArbiterManagerImpl.PlayerObserverImpl playerObserverImpl, long j, int i) {
        this.kind = i;
        this.observer = playerObserverImpl;
        this.timestamp = j;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ConcurrencyArbiterManagerImpl.PlayerObserverImpl.notifyProgress(this.observer, this.timestamp);
                return;
            default:
                ConcurrencyArbiterManagerImpl.PlayerObserverImpl.notifySeek(this.observer, this.timestamp);
                return;
        }
    }
}
