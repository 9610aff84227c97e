/*
 * View data for a trip's coming-soon entry with two flags and a TapAction, compared field by field
 * so the boolean checks run before onTap.equals.
 */
package trip;

import app.links.TapAction;

import common.HashCombiner;

public final class TripNewComingSoon {

    public final boolean isNewComingSoon;

    public final boolean hasDocuments;

    public final TapAction onTap;


    public TripNewComingSoon(boolean isNewComingSoon, boolean hasDocuments, TapAction onTap) {

        this.isNewComingSoon = isNewComingSoon;
        this.hasDocuments = hasDocuments;
        this.onTap = onTap;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TripNewComingSoon)) {
            return false;
        } else {
            TripNewComingSoon that = (TripNewComingSoon) other;
            if (this.isNewComingSoon != that.isNewComingSoon) {
                return false;
            } else if (this.hasDocuments != that.hasDocuments) {
                return false;
            } else {
                return this.onTap.equals(that.onTap);
            }
        }
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so isNewComingSoon true feeds
        // 38161 (1231 * 31) into HashCombiner.combine with hasDocuments.
        int result = HashCombiner.combine(Boolean.hashCode(this.isNewComingSoon) * 31, 31, this.hasDocuments);
        // onTap's hash is added last, and onTap must be non-null both here and in equals.
        return this.onTap.hashCode() + result;
    }

    @Override
    public String toString() {
        return "TripNewComingSoonVO(isNewComingSoon=" + this.isNewComingSoon + ", hasDocuments=" + this.hasDocuments + ", onTap=" + this.onTap + ")";
    }
}
