/*
 * Creates a ViewModel by looking up the requested class as an exact key in the map and calling
 * that provider's get(). A key for a subclass or interface of the requested class does not match.
 */
package com.yandex.passport.internal.di.module

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory(
    private val viewModelMap: Map<Class<*>, javax.inject.Provider<*>>,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val provider = viewModelMap.get(modelClass)
        @Suppress("UNCHECKED_CAST")
        val viewModel = provider?.get() as T?
        @Suppress("UNCHECKED_CAST")
        return viewModel as T
    }
}
