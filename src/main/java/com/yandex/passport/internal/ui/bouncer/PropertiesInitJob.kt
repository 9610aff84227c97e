package com.yandex.passport.internal.ui.bouncer

internal class PropertiesInitJob(
    private val activity: BouncerActivity,
    private val bouncerDependencies: BouncerDependencies,
) {
    suspend operator fun invoke() {
        val globalComponent = activity.globalComponent
        // Checks the global properties at the screen's start (fails without credentials); the passed
        // bouncerDependencies is never read here.
        globalComponent.properties.ensureValid()
    }
}
