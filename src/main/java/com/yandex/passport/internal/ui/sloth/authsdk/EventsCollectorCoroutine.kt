package com.yandex.passport.internal.ui.sloth.authsdk

import com.yandex.passport.sloth.SlothEffect
import kotlinx.coroutines.flow.Flow

internal suspend fun AuthSdkSlothActivity.collectEvents(events: Flow<SlothEffect>) {
    // Mode 0 makes the collector treat items as SlothEffect.
    events.collect(AuthSdkEventCollector(this, 0))
}
