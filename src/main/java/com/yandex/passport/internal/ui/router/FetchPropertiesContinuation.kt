/*
 * Suspending extension returning whatever loginPropertiesUseCase produces from the given login
 * properties.
 */
package com.yandex.passport.internal.ui.router

import com.yandex.passport.internal.properties.LoginProperties

internal suspend fun RouterInteractor.fetchProperties(loginProperties: LoginProperties): LoginProperties {
    return loginPropertiesUseCase.execute(loginProperties)
}
