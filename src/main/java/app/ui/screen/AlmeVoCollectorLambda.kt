/*
 * Suspending extension that wraps a fresh w_2 and extra under tag 6 and passes the result to
 * extra.o.a.b.
 */
package app.ui.screen

import app.ui.screen.B1_2

class AlmeVoCollectorLambda(
  val extra: B1_2
) {
  
  suspend fun Sd.C_2.invoke() {
    val initial = kotlin.jvm.internal.w_2()
    extra.o.a.b(com.yandex.passport.internal.ui.sloth.almevo.k(6, initial, extra))
  }
}
