package com.yandex.passport.internal.ui.domik.di

import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.ui.domik.DomikViewModel

/**
 * What a DomikComponent is built from (DomikProvider hands these on): [activity] is the flow's
 * common view model, which the router and the registration/authorization holders wrap, and
 * [loginProperties] the properties the flow was started with.
 */
class DomikModuleParams(
    @JvmField val activity: DomikViewModel,
    @JvmField val loginProperties: LoginProperties,
)
