/*
 * An empty final class with no fields or methods of its own.
 */
package app.booking2;

public final class BookingUtils {
}
