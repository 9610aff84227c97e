/*
 * Empty final class with no fields or methods of its own.
 */
package markers;

public final class MarkerOne {
}
