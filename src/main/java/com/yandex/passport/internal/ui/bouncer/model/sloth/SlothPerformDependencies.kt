/*
 * Groups a SlothDependenciesBuilder with a PrimarySlothHolder so the two travel together as one
 * value.
 */
package com.yandex.passport.internal.ui.bouncer.model.sloth

import com.yandex.passport.internal.sloth.SlothDependenciesBuilder

internal class SlothPerformDependencies(
    val dependenciesFactory: SlothDependenciesBuilder,
    val performConfiguration: PrimarySlothHolder,
)
