/*
 * Starts or stops a license check for a LicenseCheckerManager.PlayerObserverImpl when run: kind 0
 * calls startCheck and any other kind calls stopCheck. The observer captured at construction is
 * passed to the static call unchanged.
 */
package ru.yandex.video.ott.ott;

public final class LicenseObserverTask implements Runnable {
    public final int kind;
    public final LicenseCheckerManager.PlayerObserverImpl observer;

    public LicenseObserverTask(LicenseCheckerManager.PlayerObserverImpl playerObserverImpl, int i) {
        this.kind = i;
        this.observer = playerObserverImpl;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                LicenseCheckerManager.PlayerObserverImpl.startCheck(this.observer);
                return;
            default:
                LicenseCheckerManager.PlayerObserverImpl.stopCheck(this.observer);
                return;
        }
    }
}
