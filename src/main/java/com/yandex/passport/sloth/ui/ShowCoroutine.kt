package com.yandex.passport.sloth.ui

import Vd.c0_2
import app.sync2.EventCollector
import com.yandex.passport.sloth.ShowPhoneNumber

class ShowCoroutine(
    private val flow: c0_2,
    private val config: ShowPhoneNumber
) {
    // Collects the flow; this call does not return.
    suspend fun run() {
        // Suspends here while the flow is collected with an EventCollector built from the config.
        flow.b(EventCollector(18, config))
    }
}
