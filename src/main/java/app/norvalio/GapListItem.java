/*
 * Immutable list row for a gap that holds title text, an icon and a tap callback, with equality
 * over all three that includes the callback's own equals.
 */
package app.norvalio;

import kotlin.jvm.functions.Function0;
import app.ui.compose2.StyledRenderer;
import app.text.TextWrapper;

public final class GapListItem {
    public final TextWrapper title;
    public final StyledRenderer icon;
    public final Function0 onTap;

    public GapListItem(TextWrapper title, StyledRenderer icon, Function0 onTap) {
        this.title = title;
        this.icon = icon;
        this.onTap = onTap;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GapListItem)) return false;

        GapListItem that = (GapListItem) o;

        if (!title.equals(that.title)) return false;
        if (!icon.equals(that.icon)) return false;
        return onTap.equals(that.onTap);
    }

    @Override
    public int hashCode() {
        // Folds title, icon and then onTap with multiplier 31, so hashes 1, 2 and 3 give
        // (31*1+2)*31+3 = 1026; keep the fields here in step with those compared in equals.
        int result = title.hashCode();
        result = 31 * result + icon.hashCode();
        result = 31 * result + onTap.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "GapListItemVO(title=" + title + ", icon=" + icon + ", onTap=" + onTap + ")";
    }
}
