/*
 * Computes state from context and login properties, then emits the result on stateFlow.
 */
package com.yandex.passport.internal.ui.router

import android.content.Context
import com.yandex.passport.internal.properties.LoginProperties

internal suspend fun RouterInteractor.emitAuthState(context: Context, loginProperties: LoginProperties) {
    stateFlow.emit(computeState(context, loginProperties))
}
