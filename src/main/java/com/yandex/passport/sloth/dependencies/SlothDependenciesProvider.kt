package com.yandex.passport.sloth.dependencies

/** The engine's provider of one host dependency, chosen by id. */
typealias SlothDependenciesProvider = DependencyProvider

/** The holder the provider reads from. */
internal val DependencyProvider.dependencies: SlothDependencies get() = source
