// Compose UI's Modifier and Alignment under the decompiled short names of package t0 (types as aliases,
// statics as objects: n_2.a = Modifier, a_2.d(composer, m) = materializeModifier, c_2.* = Alignment.*).

package t0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

typealias q_2 = Modifier
typealias d_2 = Alignment

object n_2 {
    @JvmField val a: Modifier = Modifier
}

object a_2 {
    @JvmStatic fun d(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}

/** Alignment.Companion in declaration order. */
object c_2 {
    @JvmField val a = Alignment.TopStart
    @JvmField val b = Alignment.TopCenter
    @JvmField val c = Alignment.TopEnd
    @JvmField val d = Alignment.CenterStart
    @JvmField val e = Alignment.Center
    @JvmField val f = Alignment.CenterEnd
    @JvmField val g = Alignment.BottomStart
    @JvmField val h = Alignment.BottomCenter
    @JvmField val i = Alignment.BottomEnd
    @JvmField val j = Alignment.Top
    @JvmField val k = Alignment.CenterVertically
    @JvmField val l = Alignment.Bottom
    @JvmField val m = Alignment.Start
    @JvmField val n = Alignment.CenterHorizontally
    @JvmField val o = Alignment.End
}
