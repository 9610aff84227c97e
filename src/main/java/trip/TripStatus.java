/*
 * Three trip statuses, where the declaration order fixes each constant's ordinal.
 */
package trip;

public enum TripStatus {
    IS_STARTING_SOON,
    RATE,
    IN_PROGRESS;
}
