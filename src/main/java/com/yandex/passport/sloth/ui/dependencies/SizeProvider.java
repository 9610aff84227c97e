/*
 * Single-method contract turning a size choice into a Size2; CustomSize and SizeSpec implement it.
 */
package com.yandex.passport.sloth.ui.dependencies;

public interface SizeProvider {
    Size2 toSize();
}
