/*
 * Immutable holder for one SessionInfo, fixed at construction.
 */
package app.di3;

public final class StateHolder {
    public final SessionInfo owner;

    public StateHolder(SessionInfo sessionInfo) {
        this.owner = sessionInfo;
    }
}
