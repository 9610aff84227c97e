/*
 * Immutable pairing of an icon renderer and a text provider for a gap form's title, with value
 * equality over both fields.
 */
package app.norvalio;

import app.ui.compose2.StyledRenderer;
import app.ui.compose2.TextProvider;

public final class GapFormTitle {
    public final StyledRenderer icon;
    public final TextProvider text;

    public GapFormTitle(StyledRenderer icon, TextProvider text) {
        this.icon = icon;
        this.text = text;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GapFormTitle)) return false;

        GapFormTitle that = (GapFormTitle) o;

        if (!icon.equals(that.icon)) return false;
        return text.equals(that.text);
    }

    @Override
    public int hashCode() {
        // Folds icon then text with multiplier 31, so an icon hash of 2 and a text hash of 5 give
        // 31*2+5 = 67.
        int result = icon.hashCode();
        result = 31 * result + text.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "GapFormTitleVO(icon=" + icon + ", text=" + text + ")";
    }
}
