/*
 * A singleton marker built with 13 passed to AppHelpers, printed as "Last".
 */
package app.flow;

import app.ui.helpers.AppHelpers;

public final class LastMarker extends AppHelpers {
    public static final LastMarker INSTANCE = new LastMarker(13);

    public LastMarker(int i6) {
        super(i6);
    }

    /**
     * All LastMarker instances are equal, so hashCode returns one constant for all of them.
     */
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof LastMarker);
    }

    public int hashCode() {
        return 967869129;
    }

    public String toString() {
        return "Last";
    }
}
