/*
 * Lambdas that look up the component, or its image loading client, from PassportDi each time they
 * are called.
 */
package com.yandex.passport.internal.ui.authsdk

import com.yandex.passport.internal.di.PassportDi

object AuthSdkDependencyProvider {
    val component = { PassportDi.component() }
    val imageLoadingClientProvider = { PassportDi.component().imageLoadingClient }
}
