/*
 * Stateless marker with one shared INSTANCE and no members of its own.
 */
package app.util3;

public final class Empty {
    public static final Empty INSTANCE = new Empty();
}
