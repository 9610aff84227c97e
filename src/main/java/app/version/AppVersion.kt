/*
 * Extends NumberedVersion with integer parts and fixes CURRENT at version 1.0.7.
 */
package app.version

import versioning.NumberedVersion

class AppVersion(vararg numbers: Int) : NumberedVersion(*numbers) {
  companion object {
    @JvmField
    val CURRENT: AppVersion

    init {
      CURRENT = AppVersion(1, 0, 7)
      AppVersion()
    }
  }
}
