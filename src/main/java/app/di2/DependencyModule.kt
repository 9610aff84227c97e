package app.di2

/**
 * Koin module providing [DaysLimitException] as a singleton.
 */
internal object DependencyModule {

    val module = org.koin.dsl.module {
        // A single shared instance is created lazily, and its constructor argument is resolved
        // from the same Koin graph.
        single { DaysLimitException(get()) }
    }
}
