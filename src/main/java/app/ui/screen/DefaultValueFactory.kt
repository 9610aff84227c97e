/*
 * Supplies one of several preset values chosen by an integer kind; the companion holds shared
 * instances for kinds 0 through 12, so a caller can pass one factory and get a value on each
 * invoke.
 */
package app.ui.screen

import app.ui.screen.B_2
import app.ui.screen.E1_2
import app.ui.screen.K0_2
import app.ui.screen.U0
import java.util.UUID

class DefaultValueFactory(val kind: Int) : Function0<Any?> {

  /**
   * Kinds 6, 7, 9 and 12 construct a new object on every call, e.g. a new random UUID each time;
   * any kind below 0 or above 13 falls through to 0.0f.
   */
  override fun invoke(): Any? = when (kind) {
    0 -> B_2.d(-1, 0L)
    1 -> true
    2 -> {
      val value = A0.s_2.b
      A0.s_2(value)
    }
    3 -> true
    4 -> q1.f_2(48)
    5 -> false
    6 -> UUID.randomUUID()
    7 -> K0_2()
    8 -> false
    9 -> U0()
    10 -> q1.f_2(0)
    11 -> g0.u_2.a
    12 -> E1_2()
    13 -> Unit
    else -> 0.0f
  }
  companion object {
    val VALUE_0 = DefaultValueFactory(0)
    val VALUE_1 = DefaultValueFactory(1)
    val VALUE_2 = DefaultValueFactory(2)
    val VALUE_3 = DefaultValueFactory(3)
    val VALUE_4 = DefaultValueFactory(4)
    val VALUE_5 = DefaultValueFactory(5)
    val VALUE_6 = DefaultValueFactory(6)
    val VALUE_7 = DefaultValueFactory(7)
    val VALUE_8 = DefaultValueFactory(8)
    val VALUE_9 = DefaultValueFactory(9)
    val VALUE_10 = DefaultValueFactory(10)
    val VALUE_11 = DefaultValueFactory(11)
    val VALUE_12 = DefaultValueFactory(12)
  }
}
