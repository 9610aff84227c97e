/*
 * Bundles a master-token holder with a Callback as one use-case input.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.internal.network.backend.MasterTokenHolder

data class RequestParams(val param: MasterTokenHolder, val request: Callback) {
    override fun toString() = "Params(param=$param, request=$request)"
}
