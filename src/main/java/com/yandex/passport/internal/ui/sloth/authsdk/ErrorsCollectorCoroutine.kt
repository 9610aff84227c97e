package com.yandex.passport.internal.ui.sloth.authsdk

import com.yandex.passport.sloth.SlothResult
import kotlinx.coroutines.flow.Flow

internal suspend fun AuthSdkSlothActivity.collectErrors(results: Flow<SlothResult>) {
    // Mode 1 makes the collector treat items as SlothResult.
    results.collect(AuthSdkEventCollector(this, 1))
}
