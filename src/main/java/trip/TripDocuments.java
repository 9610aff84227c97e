/*
 * View data for a trip's documents entry that holds only the TapAction to run on tap, and derives
 * equality, hash and text from onTap alone.
 */
package trip;

import app.links.TapAction;

public final class TripDocuments {

    public final TapAction onTap;

    public TripDocuments(TapAction onTap) {
        this.onTap = onTap;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TripDocuments)) {
            return false;
        } else {
            TripDocuments that = (TripDocuments) other;
            // onTap must be non-null, since equals and hashCode call it directly and would throw
            // otherwise.
            return this.onTap.equals(that.onTap);
        }
    }

    @Override
    public int hashCode() {
        return this.onTap.hashCode();
    }

    @Override
    public String toString() {
        return "TripDocumentsVO(onTap=" + this.onTap + ")";
    }
}
