/*
 * An AbstractInteraction that only carries its dependencies: a phonish login helper, an error
 * mapper, a status reporter and an action dispatcher.
 */
package com.yandex.passport.internal.interaction

import com.yandex.passport.internal.helper.PhonishLoginHelper
import com.yandex.passport.internal.ui.ErrorMapper
import app.dispatch2.ActionDispatcher
import status.StatusReporter

internal class DomikLoginInteraction(
    val domikLoginHelper: PhonishLoginHelper,
    val errors: ErrorMapper,
    val statusReporter: StatusReporter,
    val actionDispatcher: ActionDispatcher
) : AbstractInteraction()
