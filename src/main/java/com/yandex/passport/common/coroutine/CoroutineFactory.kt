package com.yandex.passport.common.coroutine

import com.yandex.passport.common.ui.lang.LanguageProvider
import com.yandex.passport.internal.report.CommonReportParams
import javax.inject.Provider

/**
 * The component's factories of the bindings built from one dependency; [id] picks the binding, as
 * the component names it. A binding of an interface to its implementation (ids 2 and 3) hands on
 * the implementation the wrapped provider gives.
 */
class CoroutineFactory(private val provider: Provider<*>, private val id: Int) : Provider<Any?> {

    override fun get(): Any? = when (id) {
        0 -> CoroutineScopesImpl(provider.get() as CoroutineDispatchers)
        2 -> provider.get() as CoroutineScopeProvider
        3 -> provider.get()
        6 -> CommonReportParams(provider.get() as LanguageProvider)
        else -> throw AssertionError(id)
    }
}
