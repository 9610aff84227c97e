/*
 * Function2 that captures a DrawableResourceRef, a modifier, a long size and flag values, and on
 * each call replays IconComposables.renderShape with them. When invoked it takes the Composer from
 * its first argument and ignores the second, then returns Unit.
 */
package app.ui.compose2;

import runtime.Composer;
import runtime.ComposerUtils;

import core.Unit;

import icons.IconComposables;

import drawables.DrawableResourceRef;

import modifiers.ModifierChain;

import functions.Function2;

public final class SizedInvoker implements Function2 {
    public final int $changed;
    public final int $defaults;
    public final ModifierChain $modifier;
    public final DrawableResourceRef $shape;
    public final long $size;

    public SizedInvoker(DrawableResourceRef drawableResourceRef, ModifierChain modifierChain, long j, int i, int i2) {
        this.$shape = drawableResourceRef;
        this.$modifier = modifierChain;
        this.$size = j;
        this.$changed = i;
        this.$defaults = i2;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // ORs 1 into $changed before passing it through updateFlags: 8 becomes 9. $defaults is
        // passed unchanged.
        int changedFlags = ComposerUtils.updateFlags(this.$changed | 1);
        DrawableResourceRef drawableResourceRef = this.$shape;
        long j = this.$size;
        int i = this.$defaults;
        IconComposables.renderShape(drawableResourceRef, this.$modifier, j, composer, changedFlags, i);
        return Unit.INSTANCE;
    }
}
