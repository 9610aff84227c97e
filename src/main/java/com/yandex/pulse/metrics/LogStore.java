/*
 * Reads and writes one of two log arrays kept in the dataHolder of a MetricsState: type 0
 * addresses ongoingLogs, any other type persistentLogs. getLogs reports an empty array as null,
 * while setLogs stores null as an empty array, so the held array is never null after a write.
 * Every setLogs call persists the state at once through save. The one-argument constructor also
 * assigns a random UUID client id when none is stored.
 */
package com.yandex.pulse.metrics;

import java.util.UUID;

public final class LogStore {

    public final MetricsState state;
    public final int type;

    public LogStore(final MetricsState state, final int type) {
        this.type = type;
        this.state = state;
    }

    /**
     * Uses type 2, which getLogs and setLogs treat like the persistent store; state is saved only
     * when a new id is generated, so a second construction keeps the first id.
     */
    public LogStore(final MetricsState state) {
        this.type = 2;
        this.state = state;
        final MetricsDataHolder dataHolder = state.dataHolder;
        if (dataHolder.clientId == null) {
            dataHolder.clientId = UUID.randomUUID().toString();
            state.save();
        }
    }

    public final DeletableAccountData[] getLogs() {
    	switch(type) {
    	case 0:
    		final DeletableAccountData[] ongoingLogs = this.state.dataHolder.ongoingLogs;
    		// An empty array reads as null, so callers cannot tell an empty store from one never
    		// written.
    		return (ongoingLogs.length == 0) ? null : ongoingLogs;
    	default:
        final DeletableAccountData[] persistentLogs = this.state.dataHolder.persistentLogs;
        return (persistentLogs.length == 0) ? null : persistentLogs;
    	}
    }

    public final void setLogs(final DeletableAccountData[] deletableAccountDataArray) {
    	switch(type) {
    	case 0:
    		final MetricsState state = this.state;
            // Null is stored as DeletableAccountData.empty(), so getLogs can read length with no
            // null check.
            if (deletableAccountDataArray == null) {
                state.dataHolder.ongoingLogs = DeletableAccountData.empty();
            } else {
                state.dataHolder.ongoingLogs = deletableAccountDataArray;
            }
            state.save();
            return;
    	default:
        final MetricsState state2 = this.state;
        if (deletableAccountDataArray == null) {
            state2.dataHolder.persistentLogs = DeletableAccountData.empty();
        } else {
            state2.dataHolder.persistentLogs = deletableAccountDataArray;
        }
        state2.save();
    	}
    }
}
