/*
 * Snapshot for the global state. advance and dispose go through GlobalSnapshotManager, while
 * apply, applyAsync and currentSnapshot never return normally. Nested and mutable snapshots are
 * built inside GlobalSnapshotManager.runLocked.
 */
package app.snapshot;

import G.P_2;

import G.Q_2;

public final class GlobalSnapshotImpl extends Snapshot {
    public GlobalSnapshotImpl(long j, SnapshotIdSet snapshotIdSet, wc.k callback, wc.k callback2) {
        super(j, snapshotIdSet, callback, callback2);
    }

    @Override // app.snapshot.Snapshot
    public void advance() {
        GlobalSnapshotManager.advanceGlobalSnapshot();
    }

    @Override // app.snapshot.Snapshot
    public void apply() {
        ReadonlySnapshot.reportViolation();
        throw null;
    }

    @Override // app.snapshot.Snapshot
    public void applyAsync() {
        ReadonlySnapshot.reportViolation();
        throw null;
    }

    @Override // app.snapshot.Snapshot
    public void dispose() {
        // Pending changes are applied while holding GlobalSnapshotManager.lock, so they do not
        // interleave with other code that takes the same lock.
        synchronized (GlobalSnapshotManager.lock) {
            applyPendingChanges();
        }
    }

    @Override // app.snapshot.Snapshot
    public ReadonlySnapshot currentSnapshot() {
        // This always throws, and the message points callers to advancing the global snapshot
        // instead.
        throw new IllegalStateException("Cannot apply the global snapshot directly. Call Snapshot.advanceGlobalSnapshot");
    }

    @Override // app.snapshot.Snapshot
    public Snapshot takeNestedSnapshot(wc.k callback, wc.k callback2) {
        GlobalSnapshotManager$NestedSnapshot nestedSnapshot = new GlobalSnapshotManager$NestedSnapshot(callback, callback2, 0);
        // The nested snapshot receives both callbacks and is created inside runLocked. The
        // returned object must be a MutableSnapshot, or the cast throws.
        return (Snapshot) (MutableSnapshot) GlobalSnapshotManager.runLocked(new Q_2(5, nestedSnapshot));
    }

    @Override // app.snapshot.Snapshot
    public MutableSnapshot takeMutableSnapshot(wc.k callback) {
        P_2 mutableFactory = new P_2(7, callback);
        // Only the one callback is used here. The result must be a GlobalMutableSnapshot, or the
        // cast throws ClassCastException.
        return (GlobalMutableSnapshot) (MutableSnapshot) GlobalSnapshotManager.runLocked(new Q_2(5, mutableFactory));
    }
}
