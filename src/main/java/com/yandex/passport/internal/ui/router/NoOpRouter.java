/*
 * A single shared RouterCallback instance with no members of its own.
 */
package com.yandex.passport.internal.ui.router;

public final class NoOpRouter implements RouterCallback {
    public static final NoOpRouter instance = new NoOpRouter();
}
