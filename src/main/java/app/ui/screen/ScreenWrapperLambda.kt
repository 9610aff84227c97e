/*
 * Forwards fourteen stored arguments, the composer and two encoded ids to E0_2.b each time it is
 * called; the incoming flags are not passed on.
 */
package app.ui.screen

import app.ui.screen.E0_2
import app.ui.screen.a1_2
import h0.b_2
import h0.o_2

class ScreenWrapperLambda(
  val state: H.e_2,
  val scope: Sd.C_2,
  val onBack: Function0<Any?>,
  val onCallback: Function1<Any?, Unit>,
  val modifier: t0.q_2,
  val request: a1_2,
  val elevation: Float,
  val provider: A0.K_2,
  val ambientElevation: Long,
  val spotElevation: Long,
  val zIndex: Float,
  val topBar: Function2<Any?, Any?, Any?>,
  val content: Function2<Any?, Any?, Any?>,
  val bottomBar: p0.b_2,
  val chainId: Int,
  val argId: Int
) : Function2<Any?, Any?, Any?> {
  
  override fun invoke(composer: Any?, changed: Any?): Any? {
    val c = composer as o_2
    val _changed = (changed as Number).toInt()
    // Only chainId gets its lowest bit forced before b_2.B, e.g. 4 becomes 5; argId is encoded
    // unchanged.
    val chain = b_2.B(chainId or 1)
    val id = b_2.B(argId)
    E0_2.b(state, scope, onBack, onCallback, modifier, request, elevation, provider, ambientElevation, spotElevation, zIndex, topBar, content, bottomBar, c, chain, id)
    return Unit
  }
}
