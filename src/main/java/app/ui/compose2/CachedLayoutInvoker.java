/*
 * Function2 that stores every argument of ErrorUtils.cachedLayout except the Composer and can
 * replay that call. When invoked it takes the Composer from its first argument and adjusts the
 * stored change flags. It then calls cachedLayout with the saved click handler, modifier, four
 * colors, padding and icon, and returns Unit. Because every field is final, each invocation
 * repeats the same call with the same values.
 */
package app.ui.compose2;

import layout.Spacing;

import errors.ErrorUtils;

import app.collections.ContentLambda;

import runtime.Composer;
import runtime.ComposerUtils;

import core.Unit;

import modifiers.ModifierChain;

import functions.Function0;
import functions.Function2;

public final class CachedLayoutInvoker implements Function2 {
    public final int $changed;
    public final int $defaults;
    public final ContentLambda $icon;
    public final Function0 $onClick;
    public final Spacing $padding;
    public final ModifierChain $modifier;
    public final long $leadingIconTint;
    public final long $titleColor;
    public final long $chevronTint;
    public final long $subtitleColor;

    /**
     * The four longs map in order to title color, subtitle color, chevron tint and leading icon
     * tint; invoke passes them back in that same order.
     */
    public CachedLayoutInvoker(Function0 function0, ModifierChain modifierChain, long j, long j2, long j3, long j4, Spacing spacing, ContentLambda contentLambda, int i, int i2) {
        this.$onClick = function0;
        this.$modifier = modifierChain;
        this.$titleColor = j;
        this.$subtitleColor = j2;
        this.$chevronTint = j3;
        this.$leadingIconTint = j4;
        this.$padding = spacing;
        this.$icon = contentLambda;
        this.$changed = i;
        this.$defaults = i2;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // OR-ing 1 sets only the lowest bit before updateFlags: 6 becomes 7, and 7 stays 7.
        int changedFlags = ComposerUtils.updateFlags(this.$changed | 1);
        Function0 function0 = this.$onClick;
        ModifierChain modifierChain = this.$modifier;
        long j = this.$titleColor;
        long j2 = this.$subtitleColor;
        long j3 = this.$chevronTint;
        long j4 = this.$leadingIconTint;
        Spacing spacing = this.$padding;
        int i = this.$defaults;
        // $defaults is passed unchanged; only $changed is adjusted before the call.
        ErrorUtils.cachedLayout(function0, modifierChain, j, j2, j3, j4, spacing, this.$icon, composer, changedFlags, i);
        return Unit.INSTANCE;
    }
}
