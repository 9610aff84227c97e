package app.timezone.di

import app.booking2.BookingConfig
import app.di.DefinitionFunction
import kotlinx.datetime.Clock
import org.koin.dsl.module

/**
 * The clock the time-zone and countdown code reads the current instant from (DefinitionFunction
 * case 0), and the holder the absence editor reads it through.
 */
val timezoneModule = module {
    single { DefinitionFunction(0)(this, it) as Clock.System }
    single { BookingConfig(get<Clock.System>()) }
}
