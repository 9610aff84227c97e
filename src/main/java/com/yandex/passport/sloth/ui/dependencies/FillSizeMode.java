/*
 * Single shared FillSizeMode instance, one of the Ve.c_2 values that SlothDependencies2.sizeMode
 * can return.
 */
package com.yandex.passport.sloth.ui.dependencies;

public final class FillSizeMode extends Ve.c_2 {
    public static final FillSizeMode instance = new FillSizeMode();
}
