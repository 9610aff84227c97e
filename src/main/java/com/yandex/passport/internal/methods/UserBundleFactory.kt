/*
 * Builds a UserRequest by passing the whole Bundle to its constructor.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle

internal object UserBundleFactory : (Bundle) -> UserRequest {
    override fun invoke(bundle: Bundle): UserRequest = UserRequest(bundle)
}
