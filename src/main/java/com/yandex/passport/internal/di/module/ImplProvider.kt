package com.yandex.passport.internal.di.module

import com.yandex.passport.internal.common.AppIdentity
import com.yandex.passport.internal.ui.lang.ContextLocaleProvider

/**
 * Hands out the implementation behind an interface binding; [caseIndex] selects the binding.
 */
class ImplProvider(
    val module: AppModule,
    val implSupplier: javax.inject.Provider<*>,
    val caseIndex: Int
) : javax.inject.Provider<Any> {
    /**
     * Any caseIndex other than 0 falls to the ContextLocaleProvider cast, so an unknown index
     * fails with a ClassCastException only when the supplied value is not that type.
     */
    override fun get(): Any {
        return when (caseIndex) {
            0 -> implSupplier.get() as AppIdentity
            else -> implSupplier.get() as ContextLocaleProvider
        }
    }
}
