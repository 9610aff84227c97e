/*
 * Holds the process-wide component in one volatile field. setComponent stores it, and every
 * accessor reads it through checkNotNull, so any read before the first set throws
 * IllegalStateException.
 */
package com.yandex.passport.internal.di

import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent

/**
 * Holds the process-wide component once the SDK is initialized. Reading it before that fails with
 * IllegalStateException.
 */
object PassportDi {
    /**
     * Volatile, so a component set on one thread is seen by reads on others.
     */
    @Volatile
    private var component: PassportProcessGlobalComponent? = null

    /**
     * Lets callers test for setup without catching the exception.
     */
    val isInitialized: Boolean get() = component != null

    @get:JvmName("passportProcessGlobalComponent")
    val passportProcessGlobalComponent: PassportProcessGlobalComponent
        get() = checkNotNull(component) { "Passport SDK is not initialized" }

    @get:JvmName("instance")
    val instance: PassportProcessGlobalComponent get() = passportProcessGlobalComponent

    @JvmStatic
    fun setComponent(component: PassportProcessGlobalComponent) {
        // No guard: a later call replaces the stored component.
        this.component = component
    }

    @JvmStatic
    fun getPassportProcessGlobalComponent(): PassportProcessGlobalComponent = passportProcessGlobalComponent

    /**
     * This and the following accessors all return the same stored instance under different names.
     */
    @JvmStatic
    fun getInstance(): PassportProcessGlobalComponent = passportProcessGlobalComponent

    @JvmStatic
    fun getComponent(): PassportProcessGlobalComponent = passportProcessGlobalComponent

    @JvmStatic
    fun component(): PassportProcessGlobalComponent = passportProcessGlobalComponent

    @JvmStatic
    fun processGlobalComponent(): PassportProcessGlobalComponent = passportProcessGlobalComponent
}
