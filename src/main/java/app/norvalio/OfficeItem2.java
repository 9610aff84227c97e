/*
 * Immutable office row that holds a numeric id, a title text and a one-argument callback, with
 * equality over all three fields.
 */
package app.norvalio;

import kotlin.jvm.functions.Function1;
import app.hashing.HashCombiner;
import app.ui.compose2.StringText;

public final class OfficeItem2 {
    public final int officeId;
    public final StringText title;
    public final Function1 onClick;

    public OfficeItem2(int officeId, StringText title, Function1 onClick) {
        this.officeId = officeId;
        this.title = title;
        this.onClick = onClick;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OfficeItem2)) return false;

        OfficeItem2 that = (OfficeItem2) o;

        if (officeId != that.officeId) return false;
        if (!title.equals(that.title)) return false;
        return onClick.equals(that.onClick);
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the id itself, so id 7 seeds 217 before the title string goes
        // through HashCombiner.combine with 31; the callback's hash is then added, covering the
        // same three fields as equals.
        int result = HashCombiner.combine(Integer.hashCode(officeId) * 31, 31, title.getString());
        return onClick.hashCode() + result;
    }

    @Override
    public String toString() {
        return "OfficeVO(id=" + officeId + ", title=" + title + ", onClick=" + onClick + ")";
    }
}
