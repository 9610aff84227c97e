/*
 * Argument whose handler is fixed to ParamFunctions.uid, with its value typed as Uid2.
 */
package com.yandex.passport.internal.methods

import com.yandex.passport.internal.entities.Uid2

class UidArgument(uid: Uid2) : MethodArgument(ParamFunctions.uid, uid) {
    override val value: Uid2 = uid
}
