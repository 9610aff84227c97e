package app.datastore

import app.di5.ServiceDefinitions
import app.preferences.SharedPrefsStore
import org.koin.dsl.module

/** The app's key-value store (ServiceDefinitions case 21: the shared preferences file it opens). */
val dataStoreModule = module {
    single { ServiceDefinitions(21)(this, it) as SharedPrefsStore }
}
