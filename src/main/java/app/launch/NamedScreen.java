/*
 * Base screen whose SessionLogger name is whatever the subclass's toString returns.
 */
package app.launch;

import app.navigation.SessionLogger;

public abstract class NamedScreen implements SessionLogger {

    @Override
    public final String getName() {
        return toString();
    }
}
