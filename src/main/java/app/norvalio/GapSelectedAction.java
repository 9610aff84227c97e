/*
 * GapAction carrying the StoreLifecycleTask selected as a gap.
 */
package app.norvalio;

import app.ui2.StoreLifecycleTask;

public final class GapSelectedAction extends GapAction {
    public final StoreLifecycleTask gap;

    public GapSelectedAction(StoreLifecycleTask gap) {
        this.gap = gap;
    }
}
