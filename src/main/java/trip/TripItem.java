package trip;

/**
 * Common type for the rows of a trip list.
 */
public abstract class TripItem {

}
