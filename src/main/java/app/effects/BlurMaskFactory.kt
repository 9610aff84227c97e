/*
 * Builds a NORMAL-style BlurMaskFilter from a fixed radius and ignores its argument.
 */
package app.effects

import android.graphics.BlurMaskFilter

class BlurMaskFactory(private val radius : Float) : (Any?) -> Any? {

    override fun invoke(p1 : Any?): Any? {
        return BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL)
    }
}
