/*
 * Display row for a trip with a title, a subtitle list, an image and a tap callback, where equals
 * checks these in that order and hashCode folds them in the same order.
 */
package trip;

import helpers.BooleanToStringHelper;

import app.ui.compose2.ImageResource;
import app.ui.compose2.TextProvider;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class TripViewRow {

    public final TextProvider title;

    public final List subtitle;

    public final ImageResource image;

    /**
     * Rows compare onTap with equals, so unless the callback's class overrides equals only the
     * very same callback object makes two rows equal.
     */
    public final Function0 onTap;


    public TripViewRow(TextProvider title, List subtitle, ImageResource image, Function0 onTap) {

        this.title = title;
        this.subtitle = subtitle;
        this.image = image;
        this.onTap = onTap;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TripViewRow)) {
            return false;
        } else {
            TripViewRow that = (TripViewRow) other;
            if (!this.title.equals(that.title)) {
                return false;
            } else if (!this.subtitle.equals(that.subtitle)) {
                return false;
            } else if (!this.image.equals(that.image)) {
                return false;
            } else {
                return this.onTap.equals(that.onTap);
            }
        }
    }

    @Override
    public int hashCode() {
        // title.hashCode times 31 is combined with the subtitle list by
        // BooleanToStringHelper.combine, and all four fields must be non-null here and in equals.
        int result = BooleanToStringHelper.combine(this.title.hashCode() * 31, 31, this.subtitle);
        // For example, with result 10 and an image hash of 5, combined is (5 + 10) * 31 = 465, and
        // onTap's hash is then added to it.
        int combined = (this.image.hashCode() + result) * 31;
        return this.onTap.hashCode() + combined;
    }

    @Override
    public String toString() {
        return "TripViewRow(title=" + this.title + ", subtitle=" + this.subtitle + ", image=" + this.image + ", onTap=" + this.onTap + ")";
    }

}
