/*
 * The single closed status, created once when the class loads and shown as Closed.
 */
package app.contextmenu;

public final class ClosedStatus extends SessionInfo {
    @Override
    public final String toString() {
        return "Closed";
    }

    static {
        instance = new ClosedStatus();
    }

    public static final ClosedStatus instance;

}
