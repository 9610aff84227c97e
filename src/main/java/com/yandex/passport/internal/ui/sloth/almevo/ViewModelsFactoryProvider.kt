/*
 * Supplies, on each call, the view-model factory currently held by the PassportDi singleton
 * instance.
 */
package com.yandex.passport.internal.ui.sloth.almevo

import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.di.module.ViewModelFactory as ViewModelsFactory

internal object ViewModelsFactoryProvider : () -> ViewModelsFactory {
    override fun invoke(): ViewModelsFactory {
        return PassportDi.instance.viewModelsFactory
    }
}
