/*
 * Process-wide holder whose mutable static current is shared by all code that reads or assigns it.
 */
package app.state;

import app.core4.k;

public final class SharedState {
    public static final SharedState INSTANCE = new SharedState();
    public static k current;
}
