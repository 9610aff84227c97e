package com.yandex.passport.internal.ui.bouncer.model

import kotlinx.coroutines.flow.Flow

/**
 * What the wait-for-connection screen listens to: [flow] emits once the wait has lasted too long,
 * and the loading presenter then shows its error and close button.
 */
class WaitConnectionInteractor(val flow: Flow<Unit>)
