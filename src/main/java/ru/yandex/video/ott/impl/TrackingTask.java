/*
 * Wraps a TrackingManagerImpl so that starting or stopping tracking can be handed off as a
 * Runnable. Kind 0 starts tracking and any other kind stops it.
 */
package ru.yandex.video.ott.impl;

public final class TrackingTask implements Runnable {
    public final int kind;
    public final TrackingManagerImpl manager;

    public TrackingTask(TrackingManagerImpl trackingManagerImpl, int i) {
        this.kind = i;
        this.manager = trackingManagerImpl;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                TrackingManagerImpl.startTracking(this.manager);
                return;
            default:
                TrackingManagerImpl.stopTracking(this.manager);
                return;
        }
    }
}
