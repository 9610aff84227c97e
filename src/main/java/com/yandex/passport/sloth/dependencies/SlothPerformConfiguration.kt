/*
 * Holds the list of CommandProvider binders as one configuration value.
 */
package com.yandex.passport.sloth.dependencies

data class SlothPerformConfiguration(
    val binders: List<CommandProvider>
)
