/*
 * Suspends while w1_2.e runs on the given scope value, with the action wrapped as a tag-4 handler.
 */
package app.ui.screen

import K.w1_2

class ScopedActionCoroutine(
  val action: Function0<Any?>
) {
  
  suspend fun invoke(scopeValue: M0.u_2) {
    val pointerScope = scopeValue
    val handler = a0.b0_2(4, action)
    w1_2.e(pointerScope, null, handler, 7)
  }
}
