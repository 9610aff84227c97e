/*
 * Forwards its stored arguments to E0_2.c each time it is called with a composer and change flags.
 */
package app.ui.screen

import app.ui.screen.E0_2
import h0.b_2
import h0.o_2

class ConfigWrapperLambda(
  val firstLong: Long,
  val onClick: Function0<Any?>,
  val enabled: Boolean,
  val chainId: Int
) : Function2<Any?, Any?, Any?> {
  
  override fun invoke(composer: Any?, changed: Any?): Any? {
    val c = composer as o_2
    val _changed = (changed as Number).toInt()
    // chainId or 1 forces the lowest bit before b_2.B, e.g. 6 becomes 7.
    val id = b_2.B(chainId or 1)
    E0_2.c(firstLong, onClick, enabled, c, id)
    return Unit
  }
}
