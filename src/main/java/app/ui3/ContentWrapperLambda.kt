/*
 * Forwards flag and content to u5.o_2.b along with the composer.
 */
package app.ui3

import h0.o_2

class ContentWrapperLambda(
  val flag: Boolean,
  val content: Function0<Any?>,
  val chainId: Int,
  val argId: Int
) : Function2<Any?, Any?, Any?> {
  
  override fun invoke(composer: Any?, changed: Any?): Any? {
    val c = composer as o_2
    val _changed = (changed as Number).toInt()
    // The lowest bit of chainId is set, e.g. 2 becomes 3; argId passes through unchanged.
    val chain = chainId or 1
    u5.o_2.b(flag, content, c, chain, argId)
    return Unit
  }
}
