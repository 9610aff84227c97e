/*
 * Holds two separate, member-free InteractorProvider instances, first and second, created once
 * when the class loads and told apart only by identity.
 */
package com.yandex.passport.sloth.ui;

public final class EmptyProvider extends InteractorProvider {
    public static final EmptyProvider first;
    public static final EmptyProvider second;

    static {
        EmptyProvider emptyProvider = new EmptyProvider();
        first = emptyProvider;
        EmptyProvider emptyProvider2 = new EmptyProvider();
        second = emptyProvider2;
    }
}
