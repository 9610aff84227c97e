/*
 * Holds one AuthSessionManager, fixed at construction in a public final field.
 */
package app.launch;

import app.coroutine.AuthSessionManager;

public final class ModelHolder {

    public final AuthSessionManager model;

    public ModelHolder(AuthSessionManager model) {
        this.model = model;
    }
}
