package app.timezone.di

import app.di.DefinitionFunction
import kotlinx.datetime.Clock
import org.koin.dsl.module

/** The clock the time-zone and countdown code reads the current instant from (DefinitionFunction case 0). */
val timezoneModule = module {
    single { DefinitionFunction(0)(this, it) as Clock.System }
}
