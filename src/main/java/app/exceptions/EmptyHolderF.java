/*
 * Declares an empty final class with no members of its own.
 */
package app.exceptions;

public final class EmptyHolderF {}
