/*
 * Resolves a C_2 for the current composition by trying three sources in order: a provided local,
 * then the view hierarchy, then the context wrapper chain. It returns null when all three fail.
 */
package app.ui3

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import d.C_2
import d.D_2
import h0.S_2
import h0.o_2
import h0.z_2
import Md.m_2
import Md.t_2

object ActivityLocator {

  /**
   * Its default supplier yields null, so when no value is provided the fallbacks run.
   */
  val ACTIVITY_LOCAL: z_2<Any?> = z_2(S_2.f, UuidSupplier.EMPTY_SUPPLIER)

  fun findActivity(composer: o_2): C_2? {
    composer.V(-2068013981)
    var activity = composer.k(ACTIVITY_LOCAL) as C_2?
    composer.V(1680121597)
    if (activity == null) {
      // Walks up the view hierarchy and takes the first owner found there
      val view = composer.k(LocalView) as View
      val atDepth = m_2.a0(D_2.j, view)
      val atMax = D_2.k
      activity = m_2.X(m_2.W(t_2(atDepth, atMax))) as C_2?
    }
    composer.p(false)
    if (activity == null) {
      var ctx = composer.k(LocalContext) as Context?
      while (true) {
        // Unwraps baseContext until a C_2 is found; a null or non-wrapper context ends the search
        // with null.
        if (ctx is ContextWrapper) {
          val ctxClass = ctx as? C_2
          if (ctxClass != null) {
            activity = ctxClass
            break
          }

          ctx = ctx.baseContext
        } else {
          activity = null
          break
        }
      }
    }
    composer.p(false)
    return activity
  }
}
