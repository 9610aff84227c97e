package com.yandex.passport.internal.ui.domik.relogin

import kotlinx.coroutines.flow.Flow

/**
 * Suspends for as long as the flow keeps emitting, posting each value (the progress
 * flag) to the view model's loading.
 */
internal suspend inline fun setupRelogin(
    dataSource: Flow<*>,
    viewModel: ReloginViewModel
) {
    dataSource.collect { viewModel.loading.postValue(it as Boolean) }
}
