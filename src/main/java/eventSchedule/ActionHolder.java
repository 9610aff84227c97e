/*
 * Immutable wrapper that only carries one SaveAction for other code to read.
 */
package eventSchedule;

import app.quarirel.SaveAction;

public final class ActionHolder {
    public final SaveAction action;

    public ActionHolder(SaveAction action) {
        this.action = action;
    }
}
