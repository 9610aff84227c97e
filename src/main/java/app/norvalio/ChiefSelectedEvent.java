/*
 * An EditGapState event that stores the StoreLifecycleTask picked as chief and does nothing else.
 */
package app.norvalio;

import app.ui2.StoreLifecycleTask;

public final class ChiefSelectedEvent extends EditGapState {

    public final StoreLifecycleTask chief;

    public ChiefSelectedEvent(StoreLifecycleTask chief) {
        this.chief = chief;
    }
}
