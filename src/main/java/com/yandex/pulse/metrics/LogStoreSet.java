/*
 * Groups the ongoing and persistent log queues over one MetricsState: each LoadUrlContinuation
 * wraps a LogStore of type 0 or 1, with arguments 20 and 0 for the ongoing queue and 8 and 102400
 * for the persistent one. hasLogs is true when either queue's in-memory logs list is non-empty.
 */
package com.yandex.pulse.metrics;

public final class LogStoreSet extends ApiException {

    public final LoadUrlContinuation ongoingLogStore;
    public final LoadUrlContinuation persistentLogStore;
    public boolean dirty;

    public LogStoreSet(final MetricsState state) {
        this.ongoingLogStore = new LoadUrlContinuation(new LogStore(state, 0), 20, 0);
        this.persistentLogStore = new LoadUrlContinuation(new LogStore(state, 1), 8, 102400);
    }

    public final boolean hasLogs() {
        return this.ongoingLogStore.logs.size() > 0 || this.persistentLogStore.logs.size() > 0;
    }
}
