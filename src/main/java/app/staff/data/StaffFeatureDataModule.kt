package app.staff.data

import app.person.PersonLocalDataSource
import org.koin.dsl.module

/** The staff person's local data: the person cached in the app's preferences store. */
val staffFeatureDataModule = module {
    single { PersonLocalDataSource(get()) }
}
