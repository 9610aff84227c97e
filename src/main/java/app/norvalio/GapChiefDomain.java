/*
 * Immutable value for a chief row that holds an avatar image, a title text and a click callback,
 * and compares all three in equals.
 */
package app.norvalio;

import kotlin.jvm.functions.Function0;
import app.hashing.HashCombiner;
import app.ui.compose2.StringText;
import app.ui.compose2.AuthorizedImage;

public final class GapChiefDomain {
    public final AuthorizedImage avatar;
    public final StringText title;
    public final Function0 onClick;

    public GapChiefDomain(AuthorizedImage avatar, StringText title, Function0 onClick) {
        this.avatar = avatar;
        this.title = title;
        this.onClick = onClick;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Each field is dereferenced without a null check here and in hashCode, so a null avatar,
        // title or onClick throws NullPointerException.
        if (!(o instanceof GapChiefDomain)) return false;

        GapChiefDomain that = (GapChiefDomain) o;

        if (!avatar.equals(that.avatar)) return false;
        if (!title.equals(that.title)) return false;
        return onClick.equals(that.onClick);
    }

    @Override
    public int hashCode() {
        // Seeds the hash with the avatar URL's hash times 31, passes that together with 31 and the
        // title string to HashCombiner.combine, then adds the callback's hash, so a field added to
        // equals needs a term here too.
        int result = HashCombiner.combine(avatar.getUrl().hashCode() * 31, 31, title.getString());
        return onClick.hashCode() + result;
    }

    @Override
    public String toString() {
        return "GapChiefDomainVO(avatar=" + avatar + ", title=" + title + ", onClick=" + onClick + ")";
    }
}
