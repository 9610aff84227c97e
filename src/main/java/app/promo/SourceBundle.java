/*
 * Pairs a QuariRelHeader with an AuthSessionManager in two final fields set once by the
 * constructor; neither value is null-checked.
 */
package app.promo;

import app.coroutine.AuthSessionManager;

import app.quarirel.QuariRelHeader;

public final class SourceBundle {

    public final QuariRelHeader header;

    public final AuthSessionManager body;

    public SourceBundle(QuariRelHeader header, AuthSessionManager body) {
        super();
        this.header = header;
        this.body = body;
    }

}
