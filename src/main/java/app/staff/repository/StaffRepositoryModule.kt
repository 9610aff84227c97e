package app.staff.repository

import app.person.PersonUseCase
import org.koin.dsl.module

/** The staff person's repository: the cached person, else persons/current. */
val staffRepositoryModule = module {
    single { PersonUseCase(get(), get(), get()) }
}
