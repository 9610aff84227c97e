/*
 * An EditGapItem that wraps a single TextProvider, with value equality over that text.
 */
package app.norvalio;

import app.ui.compose2.TextProvider;

public final class InfoItem implements EditGapItem {
    public final TextProvider text;

    public InfoItem(TextProvider text) {
        this.text = text;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof InfoItem)) return false;

        InfoItem infoItem = (InfoItem) o;

        return text.equals(infoItem.text);
    }

    @Override
    public int hashCode() {
        // The hash is the text's hash alone, matching equals, so a null text throws here and in
        // equals.
        return text.hashCode();
    }

    @Override
    public String toString() {
        return "Info(text=" + text + ")";
    }
}
