package app.datastore

import app.preferences.SharedPrefsStore
import org.koin.dsl.module

/** The app's key-value store (ServiceDefinitions case 21: the shared preferences file it opens). */
val dataStoreModule = module {
    single { DataStoreDefinitions(21)(this, it) as SharedPrefsStore }
}
