/*
 * Declares an empty final class that has no fields or methods.
 */
package app.exceptions;

public final class EmptyHolderT {}
