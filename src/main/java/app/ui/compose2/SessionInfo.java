package app.ui.compose2;

import runtime.Composer;

import modifiers.ModifierChain;

import scopes.Scope;

public interface SessionInfo {
    void render(ModifierChain modifierChain, Scope scope, Composer composer, int i);
}
