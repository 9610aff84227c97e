/*
 * Holds the DebugInfoUtil that is passed into the sloth dependencies.
 */
package com.yandex.passport.internal.ui.sloth

import com.yandex.passport.internal.util.DebugInfoUtil

class DebugInformationDelegate(
    val debugInfoUtil: DebugInfoUtil
)
