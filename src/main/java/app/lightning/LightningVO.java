/*
 * Value object for a lightning view: an image, a title, a message, a click handler and a close
 * handler. Equality and hashing cover all five fields, so two instances built from equal parts
 * compare equal.
 */
package app.lightning;

import com.yandex.passport.internal.database.b_2;

import app.di2.ActionRunnable;
import hashing.HashCombiner;
import ui.AccountParams;
import ui.SessionInfo;

public final class LightningVO {
    public final SessionInfo image;
    public final AccountParams title;
    public final AccountParams message;
    public final ActionRunnable onClick;
    public final b_2 onCloseClick;

    public LightningVO(SessionInfo image, AccountParams title, AccountParams message, ActionRunnable onClick, b_2 onCloseClick) {
        this.image = image;
        this.title = title;
        this.message = message;
        this.onClick = onClick;
        this.onCloseClick = onCloseClick;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LightningVO)) {
            return false;
        }
        LightningVO that = (LightningVO) other;
        // Fields are compared in declaration order and the first mismatch returns false. A null
        // field in this object throws NullPointerException, while a null other simply fails the
        // instanceof test.
        if (!this.image.equals(that.image)) {
            return false;
        }
        if (!this.title.equals(that.title)) {
            return false;
        }
        if (!this.message.equals(that.message)) {
            return false;
        }
        if (!this.onClick.equals(that.onClick)) {
            return false;
        }
        if (!this.onCloseClick.equals(that.onCloseClick)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The image hash times 31 is folded through HashCombiner with the text of title and
        // message rather than with their whole objects. Equal instances therefore hash alike only
        // while AccountParams equality implies equal text.
        int result = HashCombiner.combine(HashCombiner.combine(this.image.hashCode() * 31, 31, this.title.text), 31, this.message.text);
        // The click handler's hash is added and the sum multiplied by 31 before the close
        // handler's hash is added, so swapping the two handlers changes the result.
        int withClick = (this.onClick.hashCode() + result) * 31;
        return this.onCloseClick.hashCode() + withClick;
    }

    @Override
    public final String toString() {
        return "LightningVO(image=" + this.image + ", title=" + this.title + ", message=" + this.message + ", onClick=" + this.onClick + ", onCloseClick=" + this.onCloseClick + ")";
    }
}
