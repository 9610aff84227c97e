/*
 * Trip list item for a city, equal to another when their TextValue titles are equal and hashed by
 * the title's value.
 */
package trip;

import app.ui.compose2.TextValue;

public final class CityItem extends TripItem {
    public final TextValue title;

    public CityItem(TextValue title) {
        this.title = title;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CityItem)) {
            return false;
        } else {
            CityItem that = (CityItem) other;
            return this.title.equals(that.title);
        }
    }

    @Override
    public int hashCode() {
        // Equal items hash alike only while TextValue.equals agrees with value; title must be
        // non-null here and in equals.
        return this.title.value.hashCode();
    }

    @Override
    public String toString() {
        return "City(title=" + this.title + ")";
    }
}
