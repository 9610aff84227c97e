/*
 * Defines a comparable type whose equality depends only on the runtime class: equals accepts any
 * HexBytes, compareTo returns 0 for every pair, and hashCode stores its result in a public cache
 * field.
 */
package app.digest

import java.util.Arrays

class HexBytes : Comparable<HexBytes> {
  @JvmField
  var cachedHashCode: Int = 0

  override fun compareTo(other: HexBytes): Int {
    if (other !== this) {
      return 0
    }
    return 0
  }

  override fun toString(): String {
    throw NullPointerException()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other != null) {
      if (HexBytes::class.java != other.javaClass) {
        return false
      }
      return true
    }
    return false
  }

  override fun hashCode(): Int {
    var result: Int = this.cachedHashCode
    if (result == 0) {
      result = Arrays.hashCode(null as ByteArray?)
      this.cachedHashCode = result
    }
    return result
  }

  companion object {
    /**
     * Index i holds the lowercase hex digit for the value i, from 0 to 15.
     */
    @JvmField
    val HEX_DIGITS = "0123456789abcdef".toCharArray()
  }
}
