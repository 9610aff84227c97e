/*
 * Builds one shared ContentLambda from the NetworkStateContent singleton once, when the class is
 * first loaded.
 */
package app.netstate;

import app.collections.ContentLambda;

public abstract class NetworkStateHolder {
    public static final ContentLambda status;

    static {
        NetworkStateContent content = NetworkStateContent.INSTANCE;
        status = new ContentLambda(0x69A8FBB0, content, false);
    }
}
