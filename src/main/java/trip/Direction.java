package trip;

/**
 * Whether a trip has one leg or two.
 */
public enum Direction {
    ONE_WAY,
    ROUND_TRIP;
}
