package milaria

import app.di.DefinitionFunction
import org.koin.dsl.module

/**
 * The staff profile's time zone: the settings edit calls (DefinitionFunction case 15) and the sync
 * that writes the device's zone through them (case 14).
 */
val staffModule = module {
    single { DefinitionFunction(15)(this, it) as MilaRiaOtherRepository }
    single { DefinitionFunction(14)(this, it) as StaffTimeZoneSync }
}
