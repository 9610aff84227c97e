/*
 * Wraps one PerformerRegistry so it can be passed on as a single dependency.
 */
package com.yandex.passport.internal.ui.bouncer.model.sloth

import com.yandex.passport.internal.sloth.performers.PerformerRegistry

internal class PrimarySlothHolder(
    val primarySlothPerformBinder: PerformerRegistry,
)
