/*
 * An AppHelpers subclass that only passes its int argument to the superclass.
 */
package app.flow;

import app.ui.helpers.AppHelpers;

public final class PositionKey extends AppHelpers {
    public PositionKey(int i6) {
        super(i6);
    }
}
