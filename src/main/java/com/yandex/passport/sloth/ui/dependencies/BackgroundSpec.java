/*
 * Marker type for background choices, implemented by CustomBackground and SizeSpec.
 */
package com.yandex.passport.sloth.ui.dependencies;

public interface BackgroundSpec {
}
