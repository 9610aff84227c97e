/*
 * Result status values: unknown or not found, ordinals 0 and 1.
 */
package app.search2;

public enum ResultStatus {
    UNKNOWN,
    NOT_FOUND
}
