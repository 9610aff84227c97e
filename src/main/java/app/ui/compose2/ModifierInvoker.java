/*
 * Function2 that captures a SessionInfo, a modifier, a Scope and flag values, and on each call
 * replays IconComposables.renderShortcut with them. When invoked it takes the Composer from its
 * first argument and ignores the second.
 */
package app.ui.compose2;

import runtime.Composer;
import runtime.ComposerUtils;

import core.Unit;

import icons.IconComposables;

import scopes.Scope;

import modifiers.ModifierChain;

import functions.Function2;

public final class ModifierInvoker implements Function2 {
    public final int $changed;
    public final int $defaults;
    public final ModifierChain $modifier;
    public final Scope $scope;
    public final SessionInfo $shortcut;

    public ModifierInvoker(SessionInfo sessionInfo, ModifierChain modifierChain, Scope scope, int i, int i2) {
        this.$shortcut = sessionInfo;
        this.$modifier = modifierChain;
        this.$scope = scope;
        this.$changed = i;
        this.$defaults = i2;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Forces the lowest bit of $changed before updateFlags; for example 2 becomes 3. $defaults
        // is passed unchanged.
        int changedFlags = ComposerUtils.updateFlags(this.$changed | 1);
        Scope scope = this.$scope;
        int i = this.$defaults;
        IconComposables.renderShortcut(this.$shortcut, this.$modifier, scope, composer, changedFlags, i);
        return Unit.INSTANCE;
    }
}
