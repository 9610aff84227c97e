package com.yandex.passport.internal.ui.domik.di

import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.ui.domik.DomikViewModel

/** What the flow's activity hands to PassportProcessGlobalComponent.createDomikComponent. */
class DomikDependencies(
    commonViewModel: DomikViewModel,
    loginProperties: LoginProperties,
) : DomikModuleParams(commonViewModel, loginProperties)
