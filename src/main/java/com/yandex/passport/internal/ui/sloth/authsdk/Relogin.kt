/*
 * Auth SDK result asking to log in again with the given uid.
 */
package com.yandex.passport.internal.ui.sloth.authsdk

import com.yandex.passport.internal.entities.Uid2

internal data class Relogin(val  selectedUid: Uid2  ):AuthSdkResult
