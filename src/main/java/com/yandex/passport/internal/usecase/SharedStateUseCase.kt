/*
 * Base for use cases that expose an events flow and a boolean state flow besides their run result.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.common.domain.CoroutineUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

abstract class SharedStateUseCase<Event, State>(
    dispatcher: CoroutineDispatcher,
) : CoroutineUseCase<Event, State>(dispatcher) {
    /**
     * With no replay or buffer, events emitted without subscribers are dropped.
     */
    val events = MutableSharedFlow<Event>()
    val state = MutableStateFlow(false)
}
