/*
 * Same shape as StateHolder: one SessionInfo, fixed at construction.
 */
package app.di3;

public final class ViewModelHolder {
    public final SessionInfo owner;

    public ViewModelHolder(SessionInfo sessionInfo) {
        this.owner = sessionInfo;
    }
}
