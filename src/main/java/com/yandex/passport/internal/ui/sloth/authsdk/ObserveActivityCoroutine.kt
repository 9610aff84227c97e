/*
 * Runs the sloth session inside coroutineScope, returning once its child coroutines finish.
 */
package com.yandex.passport.internal.ui.sloth.authsdk

import kotlinx.coroutines.coroutineScope

internal suspend fun AuthSdkSlothActivity.observeActivity()  {
    coroutineScope { runSlothSession(this@observeActivity) }
}
