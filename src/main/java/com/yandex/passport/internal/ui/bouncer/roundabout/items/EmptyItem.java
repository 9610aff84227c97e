/*
 * One shared instance with no state; with no equals override, two values are equal only when they
 * are the same object.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items;

public final class EmptyItem {
    public static final EmptyItem INSTANCE = new EmptyItem();
}
