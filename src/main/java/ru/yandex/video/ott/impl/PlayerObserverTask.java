/*
 * Packages a stop or pause notification for a ConcurrencyArbiterManagerImpl.PlayerObserverImpl as
 * a Runnable. Kind 0 calls notifyStop and every other kind calls notifyPause.
 */
package ru.yandex.video.ott.impl;

public final class PlayerObserverTask implements Runnable {
    public final int kind;
    public final ConcurrencyArbiterManagerImpl.PlayerObserverImpl observer;

    public PlayerObserverTask(ConcurrencyArbiterManagerImpl.PlayerObserverImpl playerObserverImpl, int i) {
        this.kind = i;
        this.observer = playerObserverImpl;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Any kind other than 0, including a negative value, falls through to notifyPause.
        switch (this.kind) {
            case 0:
                ConcurrencyArbiterManagerImpl.PlayerObserverImpl.notifyStop(this.observer);
                return;
            default:
                ConcurrencyArbiterManagerImpl.PlayerObserverImpl.notifyPause(this.observer);
                return;
        }
    }
}
