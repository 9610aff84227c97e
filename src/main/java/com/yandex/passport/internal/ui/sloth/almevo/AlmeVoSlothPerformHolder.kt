/*
 * Holds a single AlmeVoSlothPerformBinder as a read-only property and has no behavior of its own.
 */
package com.yandex.passport.internal.ui.sloth.almevo

import com.yandex.passport.internal.sloth.performers.almevo.AlmeVoSlothPerformBinder

internal class AlmeVoSlothPerformHolder(
    val almeVoSlothPerformBinder: AlmeVoSlothPerformBinder,
)
