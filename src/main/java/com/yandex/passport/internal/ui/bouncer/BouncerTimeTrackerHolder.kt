package com.yandex.passport.internal.ui.bouncer

import com.yandex.passport.internal.report.EventTimer

/**
 * Holds the time tracker; the view model is required but not stored.
 * */
internal class BouncerTimeTrackerHolder(
    twm: BouncerViewModel,
    val timeTracker: EventTimer?
)
