/*
 * Bundles the bouncer activity, its event timer, optional login properties and progress properties
 * as public fields.
 */
package com.yandex.passport.internal.ui.bouncer

import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.properties.ProgressProperties
import com.yandex.passport.internal.report.EventTimer

internal class BouncerDependencies(
    @JvmField val bouncerActivity: BouncerActivity,
    @JvmField val timeTracker: EventTimer,
    @JvmField val properties: LoginProperties?,
    passportProperties: PassportProperties2,
    @JvmField val progressProperties: ProgressProperties
)
