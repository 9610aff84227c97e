/*
 * Auth SDK result that names the account to choose.
 */
package com.yandex.passport.internal.ui.sloth.authsdk

import com.yandex.passport.internal.entities.Uid2

internal data class ChooseAccount(val challengeUid: Uid2 ) : AuthSdkResult
