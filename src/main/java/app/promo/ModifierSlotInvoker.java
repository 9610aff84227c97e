/*
 * Runs PromoCard again for a stored PageItem with its enabled, selected and style values. It
 * passes flags ORed with 1 through updateChangedFlags, and passes index unchanged.
 */
package app.promo;

import app.collections.ContentLambda;

import app.functions.Function2;

import app.runtime.Composer;
import app.runtime.ComposerUtils;

import app.unsigned.Unit;

public final class ModifierSlotInvoker implements Function2 {

    public final PageItem content;

    public final boolean enabled;

    public final boolean selected;

    public final ContentLambda style;

    public final int flags;

    public final int index;

    public ModifierSlotInvoker(PageItem content, boolean enabled, boolean selected, ContentLambda style, int flags, int index) {
        this.content = content;
        this.enabled = enabled;
        this.selected = selected;
        this.style = style;
        this.flags = flags;
        this.index = index;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Integer) o2).getClass();
        // Here flags, not index, gets the low bit set: flags 6 becomes 7, and flags 7 stays 7.
        int updatedFlags = ComposerUtils.updateChangedFlags(flags | 1);
        PromoCardKt.PromoCard(this.content, this.enabled, this.selected, this.style, composer, updatedFlags, index);
        return Unit.INSTANCE;
    }
}
