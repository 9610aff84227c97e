package app.settings

import app.gap.features.SettingsHolder
import org.koin.dsl.module

/** The settings the absence editor reads through the session (ServiceDefinitions case 7 looks it up). */
val settingsModule = module {
    single { SettingsHolder(get()) }
}
