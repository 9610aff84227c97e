package app.ui.compose2;

import app.ui.callbacks.ActionBase;

/**
 * Adds nothing to ActionBase; it passes its int and two objects straight to the ActionBase
 * constructor.
 */
public final class ActionImpl extends ActionBase {
    public ActionImpl(int i, Object obj, Object obj2) {
        super(i, obj, obj2);
    }
}
