package com.yandex.passport.internal.ui.domik.relogin

import app.sync2.EventCollector
import kotlinx.coroutines.flow.Flow

/**
 * Suspends for as long as the flow keeps emitting, forwarding each value to the collector with
 * handler 13.
 */
internal suspend inline fun setupRelogin(
    dataSource: Flow<*>,
    viewModel: ReloginViewModel
) {
    dataSource.collect(EventCollector(13, viewModel))
}
