/*
 * Three distinct member-free InteractorProvider instances, first, second and third, created once
 * at class load; with no equals defined they differ only by identity, and each reaches the shared
 * interactorFactory through the base class.
 */
package com.yandex.passport.sloth.ui;

public final class ProgressProvider extends InteractorProvider {
    public static final ProgressProvider first;
    public static final ProgressProvider second;
    public static final ProgressProvider third;

    static {
        ProgressProvider progressProvider = new ProgressProvider();
        first = progressProvider;
        ProgressProvider progressProvider2 = new ProgressProvider();
        second = progressProvider2;
        ProgressProvider progressProvider3 = new ProgressProvider();
        third = progressProvider3;
    }
}
