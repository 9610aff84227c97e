/*
 * Holds an ApiException in session and an AuthSessionManager in device, both set once by the
 * constructor and never reassigned.
 */
package app.lightning;

import app.coroutine.AuthSessionManager;
import quarirel.ApiException;

public final class ItemRecord {
    public final ApiException session;
    public final AuthSessionManager device;

    public ItemRecord(ApiException session, AuthSessionManager device) {
        this.session = session;
        this.device = device;
    }
}
