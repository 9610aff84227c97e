/*
 * Trip list item carrying a Direction, where two items are equal when they hold the same enum
 * constant.
 */
package trip;

public final class DirectionItem extends TripItem {
    public final Direction direction;

    public DirectionItem(Direction direction) {
        this.direction = direction;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DirectionItem)) {
            return false;
        } else {
            DirectionItem that = (DirectionItem) other;
            // Enum constants are singletons, so == is enough and also treats two null directions
            // as equal.
            return this.direction == that.direction;
        }
    }

    @Override
    public int hashCode() {
        // direction must be non-null here, and since Enum.hashCode is identity-based the number
        // can differ between runs.
        return this.direction.hashCode();
    }

    @Override
    public String toString() {
        return "Direction(direction=" + this.direction + ")";
    }
}
