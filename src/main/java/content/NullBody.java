/*
 * Holds one shared INSTANCE and carries no state of its own.
 */
package content;

public final class NullBody {
    public static final NullBody INSTANCE = new NullBody();
}
