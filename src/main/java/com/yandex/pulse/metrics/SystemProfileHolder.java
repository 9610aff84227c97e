/*
 * Gives lazy access to the system profile kept in a MetricsState's data holder.
 */
package com.yandex.pulse.metrics;

import session.MetricsSessionStore;

public final class SystemProfileHolder {
    public final MetricsState metricsState;
    public MetricsSessionStore sessionStore;
    public boolean pendingFlush;

    public SystemProfileHolder(MetricsState state) {
        super();
        metricsState = state;
    }

    /**
     * The first time the holder's slot is null, creates a SystemProfileData with argument 0 and
     * stores it there. Later calls return that same object until something else replaces it.
     */
    public final SystemProfileData getSystemProfile() {
        MetricsState metricsState = this.metricsState;
        MetricsDataHolder holder = metricsState.dataHolder;
        if (holder.systemProfile == null) {
            SystemProfileData profile = new SystemProfileData(0);
            holder.systemProfile = profile;
        }
        holder = this.metricsState.dataHolder;
        return holder.systemProfile;
    }
}
