/*
 * Hands the whole Bundle to DropClientTokenRequest to build that request.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle

internal object SettingsBundleFactory : (Bundle) -> DropClientTokenRequest {
    override fun invoke(bundle: Bundle): DropClientTokenRequest = DropClientTokenRequest(bundle)
}
