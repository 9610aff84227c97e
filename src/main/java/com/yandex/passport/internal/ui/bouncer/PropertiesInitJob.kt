package com.yandex.passport.internal.ui.bouncer

import startup.initialize

internal class PropertiesInitJob(
    private val activity: BouncerActivity,
    private val bouncerDependencies: BouncerDependencies,
) {
    suspend operator fun invoke() {
        val globalComponent = activity.globalComponent
        // Initializes the global properties; the passed bouncerDependencies is never read here.
        globalComponent.properties.initialize()
    }
}
