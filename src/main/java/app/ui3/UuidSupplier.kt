/*
 * Returns a new random UUID string for kind 0 and null for every other kind.
 */
package app.ui3

import java.util.UUID

class UuidSupplier(val kind: Int) : Function0<Any?> {

  override fun invoke(): Any? = when (kind) {
    0 -> UUID.randomUUID().toString()
    1 -> null
    else -> null
  }

  companion object {
    val RANDOM_UUID = UuidSupplier(0)
    val NULL_SUPPLIER = UuidSupplier(1)
    val EMPTY_SUPPLIER = UuidSupplier(2)
  }
}
