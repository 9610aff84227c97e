/*
 * Declares an abstract class implementing A_2 with no members of its own.
 */
package com.yandex.passport.internal.ui.util;

import androidx.lifecycle.A_2;

public abstract class ScreenshotDisabler implements A_2 {
}
