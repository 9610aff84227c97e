/*
 * Single shared NoneSizeMode instance, another Ve.c_2 value available for
 * SlothDependencies2.sizeMode.
 */
package com.yandex.passport.sloth.ui.dependencies;

public final class NoneSizeMode extends Ve.c_2 {
    public static final NoneSizeMode instance = new NoneSizeMode();
}
