package app.settings

import app.coroutines.StorageHolder
import app.gap.features.SettingsHolder
import app.prefs.PreferenceStore
import org.koin.dsl.module
import profile.ProfileRepository

/**
 * The settings the absence editor reads through the session (ServiceDefinitions case 7 looks it up);
 * the profile's store that the debug menu's reset page takes from the root scope (ComponentProvider 31).
 */
val settingsModule = module {
    single { SettingsHolder(get()) }
    single { ProfileRepository(StorageHolder(PreferenceStore(get()))) }
}
